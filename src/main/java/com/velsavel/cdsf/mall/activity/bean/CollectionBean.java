/*
 * Holds a favourites response: a status, message, url, id and hasp, plus a list of product
 * records, each with an id, a price, a title, a status string, creation time text and several logo
 * and user name strings. The class only stores and prints values; nothing here validates, converts
 * or formats them.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * 收藏
 */

public class CollectionBean {

    private int status;
    private String message;
    /**
     * url and hasp are typed Object, so they hold a value of any type and print through that
     * value's own toString.
     */
    private Object url;
    private int id;
    private Object hasp;
    /**
     * Null until setListhash is called; getListhash returns this same list object, not a copy.
     */
    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        // The list prints through each record's toString, so one call shows the whole response.
        return "CollectionBean{" +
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
         * Defaults to 0 when never set, so an unfilled record and a record with id 0 cannot be
         * told apart.
         */
        private int id;
        /**
         * The price is a binary double, so a value such as 19.9 may show extra digits after
         * arithmetic, for example 19.9 * 3 gives 59.699999999999996.
         */
        private double p_out_price;
        /**
         * The field name is used as it stands, and its getter and setter follow the same spelling.
         */
        private String p_titile;
        /**
         * Kept as a String, so comparisons on it are text comparisons, not numeric ones.
         */
        private String h_status;
        private String pdlogo;
        /**
         * Stored as text with no parsing, so any ordering by time has to parse it first.
         */
        private String create_time;
        private String u_logo;
        private String p_logo;
        private String u_username;

        @Override
        public String toString() {
            // String fields print in single quotes and a null one prints as 'null', because string
            // concatenation turns null into the text null.
            return "ListhashBean{" +
                    "id=" + id +
                    ", p_out_price=" + p_out_price +
                    ", p_titile='" + p_titile + '\'' +
                    ", h_status='" + h_status + '\'' +
                    ", pdlogo='" + pdlogo + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", u_logo='" + u_logo + '\'' +
                    ", p_logo='" + p_logo + '\'' +
                    ", u_username='" + u_username + '\'' +
                    '}';
        }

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

        public String getPdlogo() {
            return pdlogo;
        }

        public void setPdlogo(String pdlogo) {
            this.pdlogo = pdlogo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getU_logo() {
            return u_logo;
        }

        public void setU_logo(String u_logo) {
            this.u_logo = u_logo;
        }

        public String getP_logo() {
            return p_logo;
        }

        public void setP_logo(String p_logo) {
            this.p_logo = p_logo;
        }

        public String getU_username() {
            return u_username;
        }

        public void setU_username(String u_username) {
            this.u_username = u_username;
        }
    }
}
