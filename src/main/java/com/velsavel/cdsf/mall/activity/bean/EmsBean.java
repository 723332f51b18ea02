/*
 * Holds the courier-company list reply: the status and message pair plus listhash, whose
 * ListhashBean entries each give an id and an en_name.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * Courier companies. status and message are the mall envelope that every mall response carries.
 */
public class EmsBean {

    private int status;
    private String message;
    /**
     * listhash is null until set. getListhash hands out the stored list itself, so a caller's
     * changes to that list show up in this bean.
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
     * One courier company.
     */
    public static class ListhashBean {

        /**
         * id defaults to 0 when unset, so a 0 here cannot tell a missing id from a real one.
         */
        private int id;
        private String en_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }
    }
}
