package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * Cards the user holds: listhash has one entry each for red, green and blue, in that order. status
 * and message are the mall envelope that every mall response carries.
 */
public class CardNumberBean {

    private int status;
    private String message;
    private List<ListhashBean> listhash;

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

    public List<ListhashBean> getListhash() {
        return listhash;
    }

    public void setListhash(List<ListhashBean> listhash) {
        this.listhash = listhash;
    }

    /**
     * Number of cards the user holds of one colour.
     */
    public static class ListhashBean {

        private String c_num;

        public String getC_num() {
            return c_num;
        }

        public void setC_num(String c_num) {
            this.c_num = c_num;
        }
    }
}
