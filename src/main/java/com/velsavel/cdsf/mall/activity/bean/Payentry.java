/*
 * Holds a WeChat pay order reply: status and message, plus haspstr with the fields needed to start
 * a payment. Gson maps the JSON key "package" onto packageX through @SerializedName, and every
 * other field by its own name. All values in haspstr are strings, timestamp included.
 */
package com.velsavel.cdsf.mall.activity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order. status 0 means failure with message as the reason.
 */
public class Payentry {

    /**
     * status defaults to 0 when the key is missing, which reads the same as the failure case.
     */
    private int status;
    private String message;
    /**
     * haspstr is null until set, so a failure reply without it must not be dereferenced.
     */
    private HaspstrBean haspstr;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HaspstrBean getHaspstr() {
        return haspstr;
    }

    public void setHaspstr(HaspstrBean haspstr) {
        this.haspstr = haspstr;
    }

    /**
     * Fields of a WeChat pay request. package is a Java keyword, so that JSON field is held as
     * packageX.
     */
    public static class HaspstrBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a string, not a number, and is held exactly as sent, so leading zeros or
         * spaces are kept.
         */
        private String timestamp;
        /**
         * packageX can be renamed without changing the JSON, because the annotation fixes the key.
         * Without the annotation, Gson would look for a key named packageX and leave the field
         * null.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * sign is stored as received; nothing here checks it against the other fields.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
