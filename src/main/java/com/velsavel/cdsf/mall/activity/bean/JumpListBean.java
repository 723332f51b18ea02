/*
 * Holds one page of points records: the status and message pair plus listhash, whose entries each
 * give a description and a creation time as text.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * One page of the user's points records. status and message are the mall envelope that every mall
 * response carries.
 */
public class JumpListBean {

    private int status;
    private String message;
    /**
     * An empty page and a missing list differ: the first is an empty list, while the second leaves
     * listhash null.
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
     * One points record.
     */
    public static class ListhashBean {

        private String f_desc;
        /**
         * f_create_time is kept as the raw string with no parsing or time-zone handling, so
         * sorting these values only works if their format sorts correctly as text.
         */
        private String f_create_time;

        public String getF_desc() {
            return f_desc;
        }

        public void setF_desc(String f_desc) {
            this.f_desc = f_desc;
        }

        public String getF_create_time() {
            return f_create_time;
        }

        public void setF_create_time(String f_create_time) {
            this.f_create_time = f_create_time;
        }
    }
}
