package com.velsavel.cdsf.disburse;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only: Alipay's PayTask answering paid (resultStatus 9000), for a test that needs a paid sign-up. */
@Implements(PayTask.class)
public class ShadowPaidPayTask {

    @Implementation
    protected String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={9000};result={" + orderInfo + "};memo={paid}";
    }
}
