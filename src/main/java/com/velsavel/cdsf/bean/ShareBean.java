package com.velsavel.cdsf.bean;

/**
 * Share link of a video; url is a path under CDSFApplication.ZS. errorcode is a String, "0" on
 * success.
 */
public class ShareBean {

    private String errorcode;
    private String url;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
