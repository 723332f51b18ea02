/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves.
 * There is no Alipay cashier here, so a payment is never made: pay() answers with the result
 * string the app's PayResult parses, with resultStatus 6001 (not paid), which the callers
 * (disburse/DisburseUtil, mall/activity/PaymentActivity) treat as a failed payment.
 *
 * TEST-ONLY SWITCH: the public static field PayTask.paidForTests. Only tests set it (to true,
 * to get resultStatus 9000, "paid"); the app code never sets it, and it starts false.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Set only by tests: true makes pay() answer "paid" (resultStatus 9000). */
    public static volatile boolean paidForTests = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the caller's worker thread like the SDK's call and returns at once, since no
     * cashier is shown.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (paidForTests) {
            return "resultStatus={9000};result={" + orderInfo + "};memo={paid (test switch)}";
        }
        return "resultStatus={6001};result={};memo={unpaid: no Alipay cashier in this build}";
    }
}
