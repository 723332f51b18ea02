/*
 * Holds a lookup response with the same status, message, url, id, listhash1 and hasp fields as
 * AuthBean, plus a list of records each carrying a status, a phone string and a username. It is a
 * plain data holder with getters and setters only.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * 查询认证号码
 */

public class AuthNameBean {

    private int status;
    private String message;
    private Object url;
    private int id;
    private Object listhash1;
    private Object hasp;
    /**
     * Null until setListhash is called; the getter returns this same list object, not a copy.
     */
    private List<ListhashBean> listhash;

    /**
     * The class has no toString override, so printing it shows Object's class name and hash code,
     * not its field values.
     */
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

    /**
     * Unlike AuthBean's records, this class has no id or card field, only a_status, phone and
     * a_username.
     */
    public static class ListhashBean {

        private int a_status;
        /**
         * The phone is kept as text, so leading zeros or a plus sign stay as given.
         */
        private String phone;
        private String a_username;

        public int getA_status() {
            return a_status;
        }

        public void setA_status(int a_status) {
            this.a_status = a_status;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getA_username() {
            return a_username;
        }

        public void setA_username(String a_username) {
            this.a_username = a_username;
        }
    }
}
