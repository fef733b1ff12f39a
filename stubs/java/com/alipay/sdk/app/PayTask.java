package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * Plain stand-in for the payment SDK, a billing service that is not rebuilt here: every payment
 * answers unpaid ("6001") unless a test's own call has set it paid ("9000").
 */
public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        PayTask.paid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo is ignored here, while Alipay's SDK runs the order's payment before it
        // answers.
        return Collections.singletonMap("resultStatus", paid ? "9000" : "6001");
    }
}
