/*
 * Formats a Unix time in seconds as a yyyy-MM-dd date.
 */
package com.rallalio.ppt.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * 秒级时间戳转为 yyyy-MM-dd
     */
    public static String formatTime(String time) {
        // "86400" becomes 86400000 ms, one day after the epoch, in the device's default time zone;
        // text that is not a number throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
    }
}
