/*
 * Drives the login flows from the main screen and the login screen through Robolectric. Each flow
 * is judged by its toasts, the main screen's login-state label and the stored session. Tests start
 * from launchMain or loggedIn and tap views with click. They use waitFor with a condition wherever
 * the result depends on a server reply, so the assertions after it rely on that wait having
 * passed. The phone test reads the code the server field reports as sent, and the cancellation
 * test calls HttpEngine directly with the old token.
 */
package com.rallalio.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.ppt.login.LoginActivity;
import com.rallalio.ppt.net.HttpEngine;
import com.rallalio.ppt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void avatarOpensTheLoginDialog() {
        MainActivity main = launchMain();
        click(main.findViewById(R.id.imgUserIcon));
        // The latest dialog is read right after the click, so the avatar is expected to show the
        // login dialog synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("手机号登录", ((TextView) dialog.findViewById(R.id.phoneLogin)).getText().toString());
        click(dialog.findViewById(R.id.phoneLogin));
        assertFalse(dialog.isShowing());
        // getNextStartedActivity takes the intent off Robolectric's queue, so this checks that the
        // phone entry, not something earlier, started LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneLoginEndToEnd() throws InterruptedException {
        MainActivity main = launchMain();
        // main is kept so its login-state label can be read after the separately launched login
        // screen finishes.
        LoginActivity login = launch(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.phoneEdit);
        EditText code = login.findViewById(R.id.codeEdit);
        View loginTv = login.findViewById(R.id.loginTv);
        // Validation runs in a fixed order: missing phone, then missing code, then the unticked
        // agreement. Each click fills one more item, so each toast names the next missing one.
        click(loginTv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800001234");
        click(loginTv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("000000");
        click(loginTv);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.agreeCheck));
        // No code has been requested in this test yet, so the made-up 000000 is expected to reach
        // the server and be refused with the wrong-code toast.
        click(loginTv);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(login.findViewById(R.id.getCodeTv));
        // sentCode stays null until the code request has reached the server, hence the wait before
        // reading it.
        waitFor(() -> server.sentCode("13800001234") != null);
        code.setText(server.sentCode("13800001234"));
        click(loginTv);
        waitFor(login::isFinishing);
        assertTrue(ShadowToast.showedToast("登陆成功"));
        TextView loginState = main.findViewById(R.id.tvLoginState);
        // The name is the prefix plus the phone's last four digits: 13800001234 gives 1234.
        waitFor(() -> "用户1234".equals(loginState.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());

        // The new activity shows the name with no waitFor, so the login has to survive in stored
        // state rather than only in the first activity.
        MainActivity restarted = launchMain();
        assertEquals("用户1234", ((TextView) restarted.findViewById(R.id.tvLoginState)).getText().toString());
    }

    @Test
    public void qqLoginEndsLikeAnyLogin() throws InterruptedException {
        MainActivity main = launchMain();
        chooseLogin(main, R.id.qqLogin);
        TextView loginState = main.findViewById(R.id.tvLoginState);
        // Only the prefix is fixed; the rest of the QQ name varies from login to login.
        waitFor(() -> loginState.getText().toString().startsWith("QQ用户"));
        assertTrue(ShadowToast.showedToast("登陆成功"));
        assertTrue(SPUtils.isLogin(main));
    }

    @Test
    public void weChatLogin() throws InterruptedException {
        MainActivity main = launchMain();
        chooseLogin(main, R.id.wxLogin);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());

        // An intent that WeChat did not send is dropped; WeChat's auth answer logs in with its code.
        WXEntryActivity entry = launch(WXEntryActivity.class, null);
        assertTrue(entry.isFinishing());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // onResp is called directly with a successful auth response carrying a code, as the WeChat
        // SDK would deliver it.
        entry.onResp(resp);
        TextView loginState = main.findViewById(R.id.tvLoginState);
        waitFor(() -> loginState.getText().toString().startsWith("微信用户"));
    }

    @Test
    public void logoutAsksFirst() throws InterruptedException {
        MainActivity main = loggedIn();
        click(main.findViewById(R.id.loginOutLayout));
        assertEquals("确认退出登陆?", ((TextView) dialogView(main, "loginOut", R.id.tcContent)).getText().toString());
        // Cancelling the loginOut dialog must leave the session untouched.
        click(dialogView(main, "loginOut", R.id.cancelButton));
        assertTrue(SPUtils.isLogin(main));

        click(main.findViewById(R.id.loginOutLayout));
        // Confirming must clear the session synchronously, since the checks that follow have no
        // waitFor.
        click(dialogView(main, "loginOut", R.id.sureButton));
        assertFalse(SPUtils.isLogin(main));
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tvLoginState)).getText().toString());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());
    }

    @Test
    public void accountCancellationDeletesTheServerAccount() throws InterruptedException {
        MainActivity main = loggedIn();
        // The token is read first because cancellation clears the stored login.
        String token = SPUtils.getToken(main);
        click(main.findViewById(R.id.zhuxiaozhanghao));
        assertEquals("确认注销账号?", ((TextView) dialogView(main, "loginOut", R.id.tcContent)).getText().toString());
        click(dialogView(main, "loginOut", R.id.sureButton));
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.isLogin(main));

        // The old token no longer names a user on the server.
        SPUtils.setUser(main, token, "");
        // A one-slot array lets the anonymous observer hand back either the user name or the
        // failure message to the waiting lambda.
        String[] answer = new String[1];
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                answer[0] = userInfoResponse.getUsername();
            }

            @Override
            public void onFail(String message) {
                answer[0] = message;
            }
        });
        // Only onFail with the not-logged-in message passes, which shows the server no longer
        // accepts the token.
        waitFor(() -> "请先登录".equals(answer[0]));
    }

    /** Taps the avatar, then an entry of the login dialog, which closes. */
    private static void chooseLogin(MainActivity main, int entry) {
        click(main.findViewById(R.id.imgUserIcon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(entry));
        assertFalse(dialog.isShowing());
    }
}
