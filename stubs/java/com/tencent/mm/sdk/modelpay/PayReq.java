/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelpay.PayReq), which no registry serves.
 * Here: the payment request fields mall/activity/PaymentActivity fills from the server's order
 * before handing it to IWXAPI.sendReq, which never pays (see WXAPIFactory).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
