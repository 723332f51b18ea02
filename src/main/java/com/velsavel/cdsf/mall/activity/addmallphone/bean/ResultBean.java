package com.velsavel.cdsf.mall.activity.addmallphone.bean;

/**
 * Reply to changing the mall phone number. status and message are the mall envelope that every mall
 * response carries.
 */
public class ResultBean {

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
