/*
 * Holds a card-pack list reply: the status and message pair plus listhash, a list of ListhashBean
 * packs, each with an id, a card count, a price and a checked flag.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * Card packs on sale. status and message are the mall envelope that every mall response carries.
 */
public class CardBean {

    private int status;
    private String message;
    /**
     * listhash stays null until set, so callers must check it before iterating. getListhash
     * returns the stored list itself, not a copy.
     */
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
     * Each pack prints through ListhashBean.toString, so a reply with one pack gives something
     * like CardBean{status=1, message='ok', listhash=[ListhashBean{...}]}. A null message prints
     * as null.
     */
    @Override
    public String toString() {
        return "CardBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", listhash=" + listhash +
                '}';
    }

    /**
     * One card pack: c_num cards for c_price yuan. checked is set on the client when the pack is
     * picked.
     */
    public static class ListhashBean {

        private int id;
        private int c_num;
        /**
         * c_price is a double, so sums of prices can pick up binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. Format it before showing it.
         */
        private double c_price;
        /**
         * checked starts false on every new instance, so no pack counts as picked until
         * setChecked(true) is called.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getC_num() {
            return c_num;
        }

        public void setC_num(int c_num) {
            this.c_num = c_num;
        }

        public double getC_price() {
            return c_price;
        }

        public void setC_price(double c_price) {
            this.c_price = c_price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public String toString() {
            return "ListhashBean{" +
                    "id=" + id +
                    ", c_num=" + c_num +
                    ", c_price=" + c_price +
                    ", checked=" + checked +
                    '}';
        }
    }
}
