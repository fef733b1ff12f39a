/*
 * The activity WeChat opens with the result of a login request. handleIntent hands that result to
 * onResp, which sends the auth code to HttpEngine.wxLogin; any other outcome is toasted. The
 * activity finishes on every path, so it never stays on screen.
 */
package com.rallalio.ppt.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.ppt.login.LoginObserver;
import com.rallalio.ppt.net.HttpEngine;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers the answer to MineFragment's auth request here; its code logs in to the app's
 * server.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent it cannot handle, and the activity closes at
        // once.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful SendAuth response carries a code to log in with; an error, a cancel,
        // or another response type ends in the failure toast.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp instanceof SendAuth.Resp) {
            HttpEngine.wxLogin(((SendAuth.Resp) baseResp).code, new LoginObserver());
        } else {
            ToastUtils.show("微信登录失败");
        }
        // Finishes at once; the login answer arrives later through LoginObserver on the main
        // thread.
        finish();
    }
}
