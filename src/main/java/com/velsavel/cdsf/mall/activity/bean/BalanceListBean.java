/*
 * Holds a response listing balance records: a status, message, url, id and hasp, plus entries that
 * each carry an amount, a description, a balance figure and a creation time. It has no listhash1
 * field, unlike its sibling beans, and the envelope has no toString, so only the entries print
 * their fields.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * 用户魔点使用记录实体
 */

public class BalanceListBean {

    private int status;
    private String message;
    private Object url;
    private int id;
    private Object hasp;
    /**
     * Null until setListhash is called; the getter returns this same list object.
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

    public static class ListhashBean {

        /**
         * b_value and y_balance are doubles, so an amount such as 0.1 is held as the closest
         * binary value and may print with extra digits after arithmetic.
         */
        private double b_value;
        private String b_desc;
        private double y_balance;
        /**
         * The time stays as text; nothing here parses it or checks its format.
         */
        private String b_create_time;

        @Override
        public String toString() {
            // Strings print inside single quotes, so a null description shows as b_desc='null'.
            return "ListhashBean{" +
                    "b_value=" + b_value +
                    ", b_desc='" + b_desc + '\'' +
                    ", y_balance=" + y_balance +
                    ", b_create_time='" + b_create_time + '\'' +
                    '}';
        }

        public double getB_value() {
            return b_value;
        }

        public void setB_value(double b_value) {
            this.b_value = b_value;
        }

        public String getB_desc() {
            return b_desc;
        }

        public void setB_desc(String b_desc) {
            this.b_desc = b_desc;
        }

        public double getY_balance() {
            return y_balance;
        }

        public void setY_balance(double y_balance) {
            this.y_balance = y_balance;
        }

        public String getB_create_time() {
            return b_create_time;
        }

        public void setB_create_time(String b_create_time) {
            this.b_create_time = b_create_time;
        }
    }
}
