/*
 * Reads and writes the "ppt" SharedPreferences file. Login state is only the token: a non-empty
 * token means signed in, and clearUser signs out. The agree flag and the two switches are kept
 * apart from the user keys, so signing out leaves them.
 */
package com.rallalio.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user, the consent to the agreements and the two switches, in SharedPreferences.
 */
public class SPUtils {
    private static final String TOKEN = "token";
    private static final String USER_NAME = "userName";
    private static final String VIP = "vip";

    private static SharedPreferences sp(Context context) {
        // Every accessor opens the same private file, so keys written by one method are read by
        // the others.
        return context.getSharedPreferences("ppt", Context.MODE_PRIVATE);
    }

    public static void setUser(Context context, String token, String userName) {
        // apply writes asynchronously, but later reads in this process already see the new values.
        sp(context).edit().putString(TOKEN, token).putString(USER_NAME, userName).apply();
    }

    public static String getToken(Context context) {
        // Returns "" rather than null when no one is signed in, so isLogin only tests for
        // emptiness.
        return sp(context).getString(TOKEN, "");
    }

    public static String getUserName(Context context) {
        return sp(context).getString(USER_NAME, "");
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static void clearUser(Context context) {
        // Removes the VIP flag with the user, so isVip is false after sign-out.
        sp(context).edit().remove(TOKEN).remove(USER_NAME).remove(VIP).apply();
    }

    public static void setVip(Context context, int isVip) {
        sp(context).edit().putInt(VIP, isVip).apply();
    }

    public static boolean isVip(Context context) {
        // Missing counts as 0, so a fresh install is not VIP.
        return sp(context).getInt(VIP, 0) != 0;
    }

    public static boolean isAdShow(Context context) {
        // No setter for adShow or tuiJianShow appears here; both read true until something writes
        // false.
        return sp(context).getBoolean("adShow", true);
    }

    public static boolean isTuiJianShow(Context context) {
        return sp(context).getBoolean("tuiJianShow", true);
    }

    public static void setAgree(Context context) {
        sp(context).edit().putBoolean("agree", true).apply();
    }

    public static boolean isAgree(Context context) {
        // false until setAgree runs, so MainActivity keeps asking for consent.
        return sp(context).getBoolean("agree", false);
    }
}
