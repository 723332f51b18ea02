package com.velsavel.cdsf.bean;

/**
 * Reply to publishing a mall item and to the coupon check. status and message are the mall envelope
 * that every mall response carries.
 */
public class GoodsReleaseBean {

    private int status;
    private String message;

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
}
