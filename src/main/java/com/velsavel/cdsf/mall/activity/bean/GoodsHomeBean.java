/*
 * Holds a status, a message, an id, one untyped value and two typed lists: ListhashBean records
 * with prices, counts and strings, and Listhash1Bean records with an id, three strings and an int
 * type. Values only pass in through setters and out through getters; nothing is computed. The
 * outer toString prints both lists, which List.toString builds by calling each element's toString.
 * No constructors are declared, so both lists are null and the numbers are zero until their
 * setters run.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class GoodsHomeBean {

    private int status;
    private String message;
    private Object url;
    private int id;
    /**
     * Typed Object, so any value fits; it prints through its own toString or as null.
     */
    private Object hasp;
    private List<ListhashBean> listhash;
    /**
     * Stored by reference like listhash, so the caller's later additions to the list show through
     * getListhash1.
     */
    private List<Listhash1Bean> listhash1;

    /**
     * Listhash1Bean declares no toString of its own, so entries of listhash1 print in Object's
     * default form, the class name followed by @ and a hash code, not their field values.
     */
    @Override
    public String toString() {
        return "GoodsHomeBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url=" + url +
                ", id=" + id +
                ", hasp=" + hasp +
                ", listhash=" + listhash +
                ", listhash1=" + listhash1 +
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

    public List<Listhash1Bean> getListhash1() {
        return listhash1;
    }

    public void setListhash1(List<Listhash1Bean> listhash1) {
        this.listhash1 = listhash1;
    }

    /**
     * Five fields with plain accessors and no checks; p_type is an int, so an unset type reads 0.
     */
    public static class Listhash1Bean {

        private int id;
        private String t_keyword;
        /**
         * Stored as the String given; nothing here checks its form.
         */
        private String t_path;
        private String p_logo;
        private int p_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getT_keyword() {
            return t_keyword;
        }

        public void setT_keyword(String t_keyword) {
            this.t_keyword = t_keyword;
        }

        public String getT_path() {
            return t_path;
        }

        public void setT_path(String t_path) {
            this.t_path = t_path;
        }

        public String getP_logo() {
            return p_logo;
        }

        public void setP_logo(String p_logo) {
            this.p_logo = p_logo;
        }

        public int getP_type() {
            return p_type;
        }

        public void setP_type(int p_type) {
            this.p_type = p_type;
        }
    }

    /**
     * Holds thirteen fields with the same names and types as GoodsListBean.ListhashBean, but it is
     * a separate class, so values move between the two only by copying field by field.
     */
    public static class ListhashBean {
        /**
         * String fields print in single quotes and numbers bare; prices print as doubles, so a
         * price of 99 shows as p_out_price=99.0.
         */
        @Override
        public String toString() {
            return "ListhashBean{" +
                    "uid=" + uid +
                    ", p_out_price=" + p_out_price +
                    ", p_titile='" + p_titile + '\'' +
                    ", dlogo='" + dlogo + '\'' +
                    ", h_status='" + h_status + '\'' +
                    ", u_logo='" + u_logo + '\'' +
                    ", id=" + id +
                    ", p_in_price=" + p_in_price +
                    ", p_view_num=" + p_view_num +
                    ", p_logo='" + p_logo + '\'' +
                    ", p_collection_num=" + p_collection_num +
                    ", p_create_time='" + p_create_time + '\'' +
                    ", u_username='" + u_username + '\'' +
                    '}';
        }

        private int uid;
        /**
         * Both prices are doubles, so decimal amounts are held as binary approximations.
         */
        private double p_out_price;
        private String p_titile;
        private String dlogo;
        private String h_status;
        private String u_logo;
        private int id;
        private double p_in_price;
        /**
         * Counts are ints, and their setters accept any int, negatives included.
         */
        private int p_view_num;
        private String p_logo;
        private int p_collection_num;
        private String p_create_time;
        private String u_username;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public double getP_out_price() {
            return p_out_price;
        }

        public void setP_out_price(double p_out_price) {
            this.p_out_price = p_out_price;
        }

        public String getP_titile() {
            return p_titile;
        }

        public void setP_titile(String p_titile) {
            this.p_titile = p_titile;
        }

        public String getDlogo() {
            return dlogo;
        }

        public void setDlogo(String dlogo) {
            this.dlogo = dlogo;
        }

        public String getH_status() {
            return h_status;
        }

        public void setH_status(String h_status) {
            this.h_status = h_status;
        }

        public String getU_logo() {
            return u_logo;
        }

        public void setU_logo(String u_logo) {
            this.u_logo = u_logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getP_in_price() {
            return p_in_price;
        }

        public void setP_in_price(double p_in_price) {
            this.p_in_price = p_in_price;
        }

        public int getP_view_num() {
            return p_view_num;
        }

        public void setP_view_num(int p_view_num) {
            this.p_view_num = p_view_num;
        }

        public String getP_logo() {
            return p_logo;
        }

        public void setP_logo(String p_logo) {
            this.p_logo = p_logo;
        }

        public int getP_collection_num() {
            return p_collection_num;
        }

        public void setP_collection_num(int p_collection_num) {
            this.p_collection_num = p_collection_num;
        }

        public String getP_create_time() {
            return p_create_time;
        }

        public void setP_create_time(String p_create_time) {
            this.p_create_time = p_create_time;
        }

        public String getU_username() {
            return u_username;
        }

        public void setU_username(String u_username) {
            this.u_username = u_username;
        }
    }
}
