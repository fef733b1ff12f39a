/*
 * Puts text on the system clipboard.
 */
package com.rallalio.mylibrary.net.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class AppUtil {

    /**
     * 复制文字到剪贴板
     */
    public static void copyTxt(Context context, String txt) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the txt passed in replaces the primary clip.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", txt));
    }
}
