package com.velsavel.cdsf.bean;

/**
 * Reply to removing a partner. errorcode is "0" on success.
 */
public class ApplySepareteBean {

    private String errorcode;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
}
