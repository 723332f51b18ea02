package com.velsavel.cdsf.mall.activity.messagecenter.bean;

import java.util.List;

/**
 * Customer service accounts; listhash holds one account string per agent. status and message are
 * the mall envelope that every mall response carries.
 */
public class KfBean {

    private int status;
    private String message;
    private List<String> listhash;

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

    public List<String> getListhash() {
        return listhash;
    }

    public void setListhash(List<String> listhash) {
        this.listhash = listhash;
    }
}
