/*
 * Holds a balance query response: the usual status, message, url, id, listhash1 and hasp fields
 * plus a list of records, each pairing an int status with a balance. It only stores values and
 * prints them in toString; it does no arithmetic of its own.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * 查询用户魔点余额实体
 */

public class BalanceBean {

    private int status;
    private String message;
    private Object url;
    private int id;
    private Object listhash1;
    private Object hasp;
    /**
     * Null until set; getListhash returns this same list object, so callers read the records
     * straight from it.
     */
    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        // Nested records print through their own toString, giving text such as
        // ListhashBean{c_status=1, c_balance=12.5}.
        return "BalanceBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url=" + url +
                ", id=" + id +
                ", listhash1=" + listhash1 +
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

    public Object getListhash1() {
        return listhash1;
    }

    public void setListhash1(Object listhash1) {
        this.listhash1 = listhash1;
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

    public static class ListhashBean {

        private int c_status;
        /**
         * A binary double, so decimal amounts may not be stored exactly: adding 0.1 and 0.2 gives
         * 0.30000000000000004, and sums made from this value can show such trailing digits.
         */
        private double c_balance;

        @Override
        public String toString() {
            return "ListhashBean{" +
                    "c_status=" + c_status +
                    ", c_balance=" + c_balance +
                    '}';
        }

        /**
         * Returns 0 when the status was never set, because int fields default to 0.
         */
        public int getC_status() {
            return c_status;
        }

        public void setC_status(int c_status) {
            this.c_status = c_status;
        }

        public double getC_balance() {
            return c_balance;
        }

        public void setC_balance(double c_balance) {
            this.c_balance = c_balance;
        }
    }
}
