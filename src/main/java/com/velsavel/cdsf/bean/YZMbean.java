/*
 * Holds a response made of a single string payload, beanString, and an error code string, read and
 * written through plain getters and setters.
 */
package com.velsavel.cdsf.bean;

public class YZMbean {

    private String beanString;
    private String errorcode;

    public String getBeanString() {
        return beanString;
    }

    public void setBeanString(String beanString) {
        this.beanString = beanString;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
}
