package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Plain stand-in for the QQ SDK's sign-in, which is not served here and is not rebuilt: each login
 * answers the listener at once with an openid and an access token made up for that login.
 */
public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        try {
            // This answers at once with random ids, while the QQ SDK first opens QQ's sign-in.
            listener.onComplete(new JSONObject()
                    .put("openid", UUID.randomUUID().toString())
                    .put("access_token", UUID.randomUUID().toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
