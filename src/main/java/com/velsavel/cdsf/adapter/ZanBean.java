package com.velsavel.cdsf.adapter;

/**
 * Reply to liking a comment; good is "0" when the like was taken.
 */
public class ZanBean {

    private String good;

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }
}
