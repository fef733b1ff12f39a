package com.rallalio.ppt.util;

import com.rallalio.ppt.App;
import com.rallalio.ppt.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BuildConfigUtil {

    /**
     * Whether today has reached the show date kept in R.string.show_time (yyyy-MM-dd).
     */
    public static boolean isShowTime() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // String order equals date order because both are zero-padded yyyy-MM-dd.
        return today.compareTo(App.getInstance().getString(R.string.show_time)) >= 0;
    }
}
