/*
 * Holds one decoded response whose list part is a set of ListhashBean rows, each with an id, an
 * oid, a text reason, a price, a creation time and a status. The outer class also carries a
 * status, a message, an id and two fields typed Object. Setters store values as given, getters
 * return them, and each class's toString dumps its fields on one line.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class ReturnBean {

    private int status;
    private String message;
    private Object url;
    private int id;
    /**
     * url and hasp are typed Object, so callers must check their runtime type before use.
     */
    private Object hasp;

    /**
     * listhash is null until setListhash runs; the stored reference is the caller's list, not a
     * copy.
     */
    private List<ListhashBean> listhash;

    /**
     * The list prints through List.toString, which calls ListhashBean.toString on each row.
     */
    @Override
    public String toString() {
        return "ReturnBean{" +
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
     * One row with a reason, a price, a time and a status. Its numeric fields read as 0 when never
     * set.
     */
    public static class ListhashBean {


        private int id;
        private int oid;
        private String r_reason;
        /**
         * The price is a double, so format it explicitly for display; for example,
         * String.format("%.2f", 5.5) gives "5.50".
         */
        private double r_price;
        /**
         * The creation time is kept as raw text and is never parsed here.
         */
        private String r_create_time;
        private int r_status;

        /**
         * Prints oid last even though it is declared second, so the output order follows this
         * method, not the order of the fields.
         */
        @Override
        public String toString() {
            return "ListhashBean{" +
                    "id=" + id +
                    ", r_reason='" + r_reason + '\'' +
                    ", r_price=" + r_price +
                    ", r_create_time='" + r_create_time + '\'' +
                    ", r_status=" + r_status +
                    ", oid=" + oid +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getR_reason() {
            return r_reason;
        }

        public void setR_reason(String r_reason) {
            this.r_reason = r_reason;
        }

        public double getR_price() {
            return r_price;
        }

        public void setR_price(double r_price) {
            this.r_price = r_price;
        }

        public String getR_create_time() {
            return r_create_time;
        }

        public void setR_create_time(String r_create_time) {
            this.r_create_time = r_create_time;
        }

        public int getR_status() {
            return r_status;
        }

        public void setR_status(int r_status) {
            this.r_status = r_status;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }


    }
}
