package com.velsavel.cdsf.bean;

/**
 * Reply to deleting or submitting applied set items. errorcode is an int, 0 on success.
 */
public class DeleteApplyDataBean {

    private int errorcode;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }
}
