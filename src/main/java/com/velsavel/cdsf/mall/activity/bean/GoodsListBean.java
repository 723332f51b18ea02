/*
 * Holds a status, a message, untyped url and hasp values, and a list of ListhashBean records with
 * prices, counts, image strings and a creation time. Unlike the other beans in this package, it
 * has no id field. Data enters only through setters and leaves through getters and toString, with
 * no checks or derived values. The list is stored by reference and is null until setListhash runs.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class GoodsListBean {

    private int status;
    private String message;
    private Object url;
    /**
     * Typed Object, so any value can be stored; toString prints it through its own toString or as
     * null.
     */
    private Object hasp;
    private List<ListhashBean> listhash;

    /**
     * With status 0 and nothing else set, this returns GoodsListBean{status=0, message='null',
     * url=null, hasp=null, listhash=null}.
     */
    @Override
    public String toString() {
        return "GoodsListBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url=" + url +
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
     * Holds thirteen fields with the same layout as GoodsHomeBean.ListhashBean, yet it is its own
     * type, so a list of one cannot be passed where a list of the other is expected.
     */
    public static class ListhashBean {
        /**
         * With uid 3, p_out_price 19.9 and the rest unset, this begins ListhashBean{uid=3,
         * p_out_price=19.9, p_titile='null', dlogo='null', and every later int prints 0 and every
         * double 0.0.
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
         * Prices are doubles, so decimal amounts are binary approximations.
         */
        private double p_out_price;
        private String p_titile;
        private String dlogo;
        private String h_status;
        private String u_logo;
        /**
         * An unset id reads 0, which cannot be told apart from an id explicitly set to 0.
         */
        private int id;
        private double p_in_price;
        /**
         * Held as an int, so a count can reach at most 2147483647; its setter takes any int it is
         * given, negatives included.
         */
        private int p_view_num;
        private String p_logo;
        private int p_collection_num;
        /**
         * Kept as a String with no parsing or format check.
         */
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
