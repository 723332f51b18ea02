/*
 * Holds a status, a message, an id, untyped url and hasp values, and a list of ListhashBean
 * records with prices, counts, strings and a creation time. Each field moves only through its
 * setter and getter, and toString renders the whole structure, calling each record's toString
 * through List.toString. No constructors are declared, so the list is null and the numbers are
 * zero until set.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class MyGoodsBean {

    private int status;
    private String message;
    private Object url;
    private int id;
    private Object hasp;
    /**
     * The setter keeps the caller's list itself, not a copy, so later edits to it show through
     * getListhash.
     */
    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        return "MyGoodsBean{" +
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
     * Holds eleven fields; unlike the item records in GoodsHomeBean and GoodsListBean, it has
     * closenum and lacks uid, u_logo and u_username.
     */
    public static class ListhashBean {
        @Override
        public String toString() {
            // With id 4, p_out_price 10.5 and p_in_price 8, this begins ListhashBean{id=4,
            // p_out_price=10.5, p_in_price=8.0, dlogo='null', with each unset string shown as
            // 'null' and each unset int as 0.
            return "ListhashBean{" +
                    "id=" + id +
                    ", p_out_price=" + p_out_price +
                    ", p_in_price=" + p_in_price +
                    ", dlogo='" + dlogo + '\'' +
                    ", p_titile='" + p_titile + '\'' +
                    ", h_status='" + h_status + '\'' +
                    ", p_view_num=" + p_view_num +
                    ", closenum=" + closenum +
                    ", p_collection_num=" + p_collection_num +
                    ", p_logo='" + p_logo + '\'' +
                    ", p_create_time='" + p_create_time + '\'' +
                    '}';
        }

        private int id;
        /**
         * Both prices are doubles, so decimal amounts are binary approximations.
         */
        private double p_out_price;
        private double p_in_price;
        private String dlogo;
        private String p_titile;
        private String h_status;
        private int p_view_num;
        /**
         * An int that reads 0 until set; its setter stores any int unchecked.
         */
        private int closenum;
        private int p_collection_num;
        private String p_logo;
        /**
         * Kept as a String with no parsing, so any text is accepted.
         */
        private String p_create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getP_out_price() {
            return p_out_price;
        }

        public void setP_out_price(double p_out_price) {
            this.p_out_price = p_out_price;
        }

        public double getP_in_price() {
            return p_in_price;
        }

        public void setP_in_price(double p_in_price) {
            this.p_in_price = p_in_price;
        }

        public String getDlogo() {
            return dlogo;
        }

        public void setDlogo(String dlogo) {
            this.dlogo = dlogo;
        }

        public String getP_titile() {
            return p_titile;
        }

        public void setP_titile(String p_titile) {
            this.p_titile = p_titile;
        }

        public String getH_status() {
            return h_status;
        }

        public void setH_status(String h_status) {
            this.h_status = h_status;
        }

        public int getP_view_num() {
            return p_view_num;
        }

        public void setP_view_num(int p_view_num) {
            this.p_view_num = p_view_num;
        }

        public int getClosenum() {
            return closenum;
        }

        public void setClosenum(int closenum) {
            this.closenum = closenum;
        }

        public int getP_collection_num() {
            return p_collection_num;
        }

        public void setP_collection_num(int p_collection_num) {
            this.p_collection_num = p_collection_num;
        }

        public String getP_logo() {
            return p_logo;
        }

        public void setP_logo(String p_logo) {
            this.p_logo = p_logo;
        }

        public String getP_create_time() {
            return p_create_time;
        }

        public void setP_create_time(String p_create_time) {
            this.p_create_time = p_create_time;
        }
    }
}
