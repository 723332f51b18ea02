/*
 * Holds an identity check response: a status, a message, an id, three loosely typed values and a
 * list of records, each with an id, a status, a username, a card string and a user id. It has no
 * logic beyond getters, setters and a toString that prints every field.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * 认证用户信息
 */

public class AuthBean {

    private int status;
    private String message;
    /**
     * url, listhash1 and hasp are typed Object, so they take a value of any type and toString
     * prints whatever that value's own toString gives.
     */
    private Object url;
    private int id;
    private Object listhash1;
    private Object hasp;
    /**
     * Stays null until setListhash is called; getListhash returns this same list object, not a
     * copy, so changes made through it show up here.
     */
    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each ListhashBean.toString, and null
        // String fields print as the text null.
        return "AuthBean{" +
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

    /**
     * A static nested class, so each record can be created and used without an AuthBean instance.
     */
    public static class ListhashBean {

        private int id;
        private int a_status;
        private String a_username;
        /**
         * Kept as a String, so the value is stored as text, with no parsing or format checks.
         */
        private String a_card;
        /**
         * Int fields default to 0 when never set, so a record built but not filled reports id 0
         * and u_id 0.
         */
        private int u_id;

        @Override
        public String toString() {
            return "ListhashBean{" +
                    "id=" + id +
                    ", a_status=" + a_status +
                    ", a_username='" + a_username + '\'' +
                    ", a_card='" + a_card + '\'' +
                    ", u_id=" + u_id +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getA_status() {
            return a_status;
        }

        public void setA_status(int a_status) {
            this.a_status = a_status;
        }

        public String getA_username() {
            return a_username;
        }

        public void setA_username(String a_username) {
            this.a_username = a_username;
        }

        public String getA_card() {
            return a_card;
        }

        public void setA_card(String a_card) {
            this.a_card = a_card;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }
    }
}
