/*
 * Drives the profile screen: it shows login state, VIP status and expiry, the customer-service QQ
 * contact, agreement links and toggle images, and starts login, logout, account cancellation and
 * WeChat authorization. init wires everything once. It creates the WeChat API and its refresh
 * receiver, registers with EventBus, fetches agreement URLs and the contact, and attaches
 * listeners. onResume refreshes the login views each time the screen returns. A login finished
 * elsewhere arrives as a LoginResponse event in receiveLoginInfo, which, like onResume, calls
 * getUserInfo to fill name, VIP expiry, contact and avatar. onDestroy releases the EventBus
 * registration and the receiver.
 */
package com.rallalio.ppt.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.liys.dialoglib.LDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.base.BaseFragment;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.ppt.H5Activity;
import com.rallalio.ppt.R;
import com.rallalio.ppt.VipCenterActivity;
import com.rallalio.ppt.databinding.FragmentMineBinding;
import com.rallalio.ppt.dialog.TipsDialog;
import com.rallalio.ppt.login.LoginActivity;
import com.rallalio.ppt.net.HttpEngine;
import com.rallalio.ppt.util.AppUtils;
import com.rallalio.ppt.util.BuildConfigUtil;
import com.rallalio.ppt.util.QqUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    /**
     * WeChat handle created in regToWx; both wxLogin and the refresh receiver use it, so regToWx
     * must run before either can be reached.
     */
    private IWXAPI api;
    private BroadcastReceiver wxReceiver;
    /**
     * Both URLs are filled asynchronously by getAgreementInfo; until that response arrives, a tap
     * on an agreement row passes null to H5Activity.
     */
    private String userAgreement;
    private String privacyPolicy;
    /**
     * Login chooser built in login; kept as a field so its own click listener can dismiss it.
     */
    LDialog dialog;

    @Override
    protected void init() {
        // regToWx runs first so api is set before any click can reach wxLogin; the EventBus
        // registration pairs with the unregister in onDestroy.
        regToWx();
        EventBus.getDefault().register(this);
        binding.versionTv.setText("V24.08.08");
        Linkify.addLinks(binding.linkTv, Linkify.ALL);
        getAgreementInfo();
        initListener();
        checkShow();
        checkRemoveAdIsShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a login or logout done in another activity shows
        // here; the logged-in branch reloads server data through getUserInfo.
        if (SPUtils.isLogin(requireActivity())) {
            //登陆之后
            binding.tvLoginState.setText(SPUtils.getUserName(requireActivity()));
            binding.imgUserIcon.setClickable(false);
            binding.loginOutLayout.setVisibility(View.VISIBLE);
            getUserInfo();
        } else {
            //登陆之前
            binding.tvLoginState.setText("未登录");
            // The avatar is made clickable again, as in loginOut, so a tap on it starts login.
            binding.tvLoginState.setClickable(true);
            binding.imgUserIcon.setClickable(true);
            binding.loginOutLayout.setVisibility(View.INVISIBLE);
            Glide.with(MineFragment.this).load(R.mipmap.ic_launcher).into(binding.imgUserIcon);
        }
    }

    private void checkShow() {
        // The stored flags only choose the image: true shows slide_close, false shows slide_open.
        if (SPUtils.isAdShow(requireActivity())) {
            binding.imgSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.imgSlide.setImageResource(R.mipmap.slide_open);
        }

        if (SPUtils.isTuiJianShow(requireActivity())) {
            binding.tuiJianSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.tuiJianSlide.setImageResource(R.mipmap.slide_open);
        }

    }

    private void checkRemoveAdIsShow() {
        // The remove-ads entry appears only when BuildConfigUtil.isShowTime() returns true.
        if (BuildConfigUtil.isShowTime()) {
            binding.vipRemoveAd.setVisibility(View.VISIBLE);
        } else {
            binding.vipRemoveAd.setVisibility(View.GONE);
        }

        // The recommendation row is shown only when the packaged channel equals vivo, ignoring
        // case.
        if (WalleChannelReader.getChannel(requireActivity()).equalsIgnoreCase("vivo")) {
            binding.tuiJianLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tuiJianLayout.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        binding.zhuxiaozhanghao.setOnClickListener(view -> {
            showReleaseDialog();
        });

        binding.proviceLayout.setOnClickListener(view -> {
            // Both agreement rows check connectivity first because they open remote pages in
            // H5Activity, using URLs supplied by getAgreementInfo.
            if (!NetWorkUtil.currentNetConn(requireActivity())) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(requireActivity(), "隐私政策", privacyPolicy);
        });

        binding.customerLayout.setOnClickListener(v -> {
            if (!NetWorkUtil.currentNetConn(requireActivity())) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(requireActivity(), "用户协议", userAgreement);
        });

        binding.contactService.setOnClickListener(view -> {
            Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // A 200 ms vibration confirms the tap before copying.
            vibrator.vibrate(200);
            String qqStr = binding.customerTv.getText().toString();
            if (!TextUtils.isEmpty(qqStr)) {
                // customerTv holds "QQ:" followed by the number, as set in getAgreementInfo and
                // getUserInfo, so skipping three characters copies only the number: "QQ:12345"
                // copies "12345".
                AppUtil.copyTxt(requireActivity(), qqStr.substring(3, qqStr.length()));
                Toast.makeText(requireActivity(), "复制成功", Toast.LENGTH_LONG).show();
            }
        });

        binding.imgUserIcon.setOnClickListener(view -> {
            login();
        });

        binding.vipLayout.setOnClickListener(view -> {
            // Guests get the login chooser instead of the VIP screen.
            if (!SPUtils.isLogin(requireActivity())) {
                login();
                return;
            }
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
        });

        binding.loginOutLayout.setOnClickListener(view -> showLoginOutDialog());

        binding.vipLayout.setOnClickListener(view -> {
            if (!SPUtils.isLogin(requireActivity())) {
                login();
                return;
            }
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
        });

        // Same rule as vipLayout: logged-in users open the VIP center, guests get the login
        // chooser.
        binding.vipRemoveAd.setOnClickListener(view -> {
            if (SPUtils.isLogin(requireActivity())) {
                startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            } else {
                login();
            }

        });

    }

    /**
     * Account cancellation deletes the account on the server, then clears local login state
     * through loginOut.
     */
    private void showReleaseDialog() {
        TipsDialog dialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {
                // The server call runs only after confirmation; local state is cleared only on
                // success, so a failed request leaves the user logged in and toasts the message.
                HttpEngine.cancelAccount(new BaseObserver<Object>() {
                    @Override
                    public void onFail(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        loginOut();
                        ToastUtils.show("注销成功");
                    }
                });
            }

            @Override
            public void cancelIsClick() {

            }
        });
        dialog.setTipsContent("确认注销账号?");
        dialog.setSureText("确认");
        dialog.setCancelButton("取消");
        dialog.show(getParentFragmentManager(), "loginOut");
    }

    private void showLoginOutDialog() {
        TipsDialog dialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {
                // Logout is local only: no server call, just loginOut clearing stored user data
                // and resetting views.
                loginOut();
            }

            @Override
            public void cancelIsClick() {

            }
        });
        dialog.setTipsContent("确认退出登陆?");
        dialog.setSureText("确认");
        dialog.setCancelButton("取消");
        dialog.show(getParentFragmentManager(), "loginOut");
    }

    private void getAgreementInfo() {
        // Two independent requests; each success updates only its own part, and either failure
        // only shows a toast.
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(AgreeMentResponse agreeMentResponse) {
                userAgreement = agreeMentResponse.getUser_agreement();
                privacyPolicy = agreeMentResponse.getPrivacy_policy();
            }
        });

        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(CustomerServiceResponse customerServiceResponse) {
                // An empty contact keeps whatever customerTv already shows.
                if (!TextUtils.isEmpty(customerServiceResponse.getInfo())) {
                    binding.customerTv.setText("QQ:" + customerServiceResponse.getInfo());
                }
            }
        });
    }

    private void loginOut() {
        // Clearing stored user data first means later SPUtils.isLogin checks, in onResume and the
        // click handlers, see the guest state. The view resets mirror onResume's logged-out branch
        // and also hide the VIP expiry.
        SPUtils.clearUser(requireActivity());
        binding.tvLoginState.setText("未登录");
        binding.imgUserIcon.setClickable(true);
        binding.loginOutLayout.setVisibility(View.INVISIBLE);
        binding.tvExpiresTime.setVisibility(View.INVISIBLE);
        Glide.with(requireActivity()).load(R.mipmap.ic_launcher).into(binding.imgUserIcon);

    }


    public void regToWx() {
        api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID", true);
        // The receiver is registered on the activity, not the fragment, and is unregistered in
        // onDestroy.
        requireActivity().registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // When WeChat broadcasts its refresh action, the app id is registered again with
                // the SDK.
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void login() {
        // Bottom-aligned chooser whose three listed ids are the views routed to onClick; each
        // branch starts its login path and then dismisses the chooser.
        dialog = LDialog.newInstance(requireActivity(),
                R.layout.login_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        int id = v.getId();
                        if (id == R.id.qqLogin) {
                            QqUtils.getInstance().login(requireActivity());
                            MineFragment.this.dialog.dismiss();
                        } else if (id == R.id.phoneLogin) {//跳转到登陆界面
                            startActivity(new Intent(requireActivity(), LoginActivity.class));
                            MineFragment.this.dialog.dismiss();
                        } else if (id == R.id.wxLogin) {
                            wxLogin();
                            MineFragment.this.dialog.dismiss();
                        }

                    }
                }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin);
        dialog.show();
    }

    public void wxLogin() {
        // Without the WeChat client the request cannot be sent, so the user is told and nothing
        // else happens.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(requireActivity(), "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info authorization; the state string travels with the
        // request and comes back in the response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginInfo(LoginResponse info) {
        ToastUtils.show("登陆成功");
        binding.imgUserIcon.setClickable(false);
        binding.loginOutLayout.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    private void getUserInfo() {
        // Failure is silent, so the screen keeps its current name, contact and avatar.
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                binding.tvLoginState.setText(userInfoResponse.getUsername());
                // The VIP flag is saved through SPUtils before the views change; any nonzero value
                // is treated as VIP below.
                SPUtils.setVip(requireActivity(), userInfoResponse.getIs_vip());
                // For VIP users the expiry line appears only when the due-time text is non-empty;
                // non-VIP users have it hidden.
                if (userInfoResponse.getIs_vip() != 0) {
                    if (userInfoResponse.getVip_due_time_text() != null && !TextUtils.isEmpty(userInfoResponse.getVip_due_time_text())) {
                        binding.tvExpiresTime.setVisibility(View.VISIBLE);
                        String expireTime = userInfoResponse.getVip_due_time();
                        binding.tvExpiresTime.setText(AppUtils.formatTime(expireTime) + "到期");
                    }
                } else {
                    binding.tvExpiresTime.setVisibility(View.INVISIBLE);
                }

                // Written with the same "QQ:" prefix that the contact-copy listener strips.
                binding.customerTv.setText("QQ:" + userInfoResponse.getCustomer_service());
                // An empty avatar URL leaves the current image in place.
                if (!TextUtils.isEmpty(userInfoResponse.getAvatar())) {
                    Glide.with(requireActivity()).load(userInfoResponse.getAvatar()).into(binding.imgUserIcon);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes init's EventBus registration and the receiver from regToWx, so neither keeps a
        // reference to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        requireActivity().unregisterReceiver(wxReceiver);
    }
}
