/*
 * Starts QQ login through the Tencent SDK and, on success, passes the returned openid and access
 * token to the app's server through HttpEngine.qqLogin. LoginObserver then saves the user and
 * posts the login answer. Errors and cancellations from the SDK are only toasted.
 */
package com.rallalio.ppt.util;

import android.app.Activity;

import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.ppt.login.LoginObserver;
import com.rallalio.ppt.net.HttpEngine;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login: the QQ SDK's openid and access token are handed to the app's server.
 */
public class QqUtils {
    /**
     * The app id passed to Tencent.createInstance.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Created lazily by getInstance and kept for the process.
     */
    private static QqUtils instance;

    public static QqUtils getInstance() {
        if (instance == null) {
            instance = new QqUtils();
        }
        return instance;
    }

    public void login(Activity activity) {
        // Tencent.createInstance runs on each login, and the "all" scope is requested.
        Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).login(activity, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // optString gives "" for a missing key, so the server receives empty fields rather
                // than nulls.
                JSONObject json = (JSONObject) response;
                // A fresh LoginObserver per login saves the user and posts the answer on EventBus.
                HttpEngine.qqLogin(json.optString("openid"), json.optString("access_token"), new LoginObserver());
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.show("QQ登录失败：" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils.show("QQ登录已取消");
            }
        });
    }
}
