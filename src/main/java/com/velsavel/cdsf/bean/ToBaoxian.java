package com.velsavel.cdsf.bean;

/**
 * Insurance page of a unit. errorcode is an int, 0 on success.
 */
public class ToBaoxian {

    private int errorcode;
    private String url;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
