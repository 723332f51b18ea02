/*
 * Pairs a user insurance id with a payment info string; both fields are private and are reached
 * only through their getters and setters.
 */
package com.velsavel.cdsf.bean;

public class SingPayInfoBean {

    private String userInsuranceId;
    private String payInfo;

    public String getUserInsuranceId() {
        return userInsuranceId;
    }

    public void setUserInsuranceId(String userInsuranceId) {
        this.userInsuranceId = userInsuranceId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }


}
