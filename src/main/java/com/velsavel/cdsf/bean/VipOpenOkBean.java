package com.velsavel.cdsf.bean;

/**
 * Reply to confirming a membership order. errorcode is "0" on success.
 */
public class VipOpenOkBean {

    private String errorcode;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
}
