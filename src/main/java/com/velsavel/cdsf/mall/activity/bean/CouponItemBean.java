/*
 * Holds a coupon list response: a status, message, url, id and hasp, plus records each with a
 * number string, an int type and end and creation times kept as text. It only stores values and
 * prints them through toString; no field is checked or converted.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class CouponItemBean {

    private int status;
    private String message;
    /**
     * url and hasp are typed Object, so any value type fits and prints through its own toString.
     */
    private Object url;
    private int id;
    private Object hasp;
    /**
     * Null until setListhash is called; the getter returns this same list object.
     */
    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        // Each record prints through its own toString, giving for example ListhashBean{c_num='A1',
        // c_type=2, ...} inside the list text.
        return "CouponItemBean{" +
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

    public static class ListhashBean {

        /**
         * The coupon number is a String, so leading zeros and letters stay as given.
         */
        private String c_num;
        /**
         * Defaults to 0 when never set, so an unfilled record and a record of type 0 look the
         * same.
         */
        private int c_type;
        /**
         * Both times are plain text; nothing here parses them or checks whether the end time has
         * passed.
         */
        private String c_end_time;
        private String c_create_time;

        @Override
        public String toString() {
            return "ListhashBean{" +
                    "c_num='" + c_num + '\'' +
                    ", c_type=" + c_type +
                    ", c_end_time='" + c_end_time + '\'' +
                    ", c_create_time='" + c_create_time + '\'' +
                    '}';
        }

        public String getC_num() {
            return c_num;
        }

        public void setC_num(String c_num) {
            this.c_num = c_num;
        }

        public int getC_type() {
            return c_type;
        }

        public void setC_type(int c_type) {
            this.c_type = c_type;
        }

        public String getC_end_time() {
            return c_end_time;
        }

        public void setC_end_time(String c_end_time) {
            this.c_end_time = c_end_time;
        }

        public String getC_create_time() {
            return c_create_time;
        }

        public void setC_create_time(String c_create_time) {
            this.c_create_time = c_create_time;
        }
    }
}
