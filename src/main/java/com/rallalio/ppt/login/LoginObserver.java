package com.rallalio.ppt.login;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.ppt.App;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends every way of logging in the same way: the user is saved and the answer posted for the Mine
 * tab.
 */
public class LoginObserver extends BaseObserver<LoginResponse> {

    /**
     * Overrides must call super, or the user is neither saved nor posted.
     */
    @Override
    public void onSuccess(LoginResponse loginResponse) {
        // Saved before posting, so subscribers that read SPUtils see the new user.
        SPUtils.setUser(App.getInstance(), loginResponse.getToken(), loginResponse.getUsername());
        EventBus.getDefault().post(loginResponse);
    }

    @Override
    public void onFail(String message) {
        ToastUtils.show(message);
    }
}
