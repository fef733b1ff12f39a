package com.rallalio.mylibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts with the application context, which init receives when the app starts.
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context so no activity outlives its screen through this field.
        ToastUtils.context = context.getApplicationContext();
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
