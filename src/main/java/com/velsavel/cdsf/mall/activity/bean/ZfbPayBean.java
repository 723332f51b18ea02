package com.velsavel.cdsf.mall.activity.bean;

/**
 * Alipay order; url holds the encoded order string. status and message are the mall envelope that
 * every mall response carries.
 */
public class ZfbPayBean {

    private int status;
    private String message;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
