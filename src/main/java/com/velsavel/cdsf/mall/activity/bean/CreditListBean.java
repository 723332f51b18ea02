/*
 * Holds a status, a message, an id, two untyped values and a list of ListhashBean entries, each
 * entry carrying an int credit value, an int uid and two strings. Fields are private and move only
 * through their setters and getters, and toString renders the outer bean together with every
 * entry. No constructor is declared, so a fresh instance holds zeros and nulls until its setters
 * run.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class CreditListBean {

    private int status;
    private String message;
    /**
     * Typed Object, so any value fits here; toString prints it through its own toString, or as
     * null when unset.
     */
    private Object url;
    private int id;
    private Object hasp;
    /**
     * The setter stores the caller's list itself rather than a copy, so later changes to that list
     * show through getListhash; it stays null until set.
     */
    private List<ListhashBean> listhash;

    /**
     * String fields are wrapped in single quotes and the rest printed bare, so an unset message
     * appears as message='null'.
     */
    @Override
    public String toString() {
        return "CreditListBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url=" + url +
                ", id=" + id +
                ", hasp=" + hasp +
                ", listhash=" + listhash +
                '}';
    }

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

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getHasp() {
        return hasp;
    }

    public void setHasp(Object hasp) {
        this.hasp = hasp;
    }

    public List<ListhashBean> getListhash() {
        return listhash;
    }

    public void setListhash(List<ListhashBean> listhash) {
        this.listhash = listhash;
    }

    /**
     * Each entry prints as ListhashBean{...}, and List.toString joins the entries inside brackets,
     * separated by commas, when the outer bean prints listhash.
     */
    public static class ListhashBean {
        @Override
        public String toString() {
            return "ListhashBean{" +
                    "c_credit_value=" + c_credit_value +
                    ", uid=" + uid +
                    ", c_desc='" + c_desc + '\'' +
                    ", c_create_time='" + c_create_time + '\'' +
                    '}';
        }

        private int c_credit_value;
        private int uid;
        private String c_desc;
        private String c_create_time;

        public int getC_credit_value() {
            return c_credit_value;
        }

        public void setC_credit_value(int c_credit_value) {
            this.c_credit_value = c_credit_value;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getC_desc() {
            return c_desc;
        }

        public void setC_desc(String c_desc) {
            this.c_desc = c_desc;
        }

        public String getC_create_time() {
            return c_create_time;
        }

        public void setC_create_time(String c_create_time) {
            this.c_create_time = c_create_time;
        }
    }
}
