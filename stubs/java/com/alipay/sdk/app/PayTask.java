/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves.
 * There is no Alipay cashier here, so a payment is never made: pay() answers with the result
 * string the app's PayResult parses, with resultStatus 6001 (not paid), which the callers
 * (disburse/DisburseUtil, mall/activity/PaymentActivity) treat as a failed payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the caller's worker thread like the SDK's call and returns at once, since no
     * cashier is shown.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};result={};memo={unpaid: no Alipay cashier in this build}";
    }
}
