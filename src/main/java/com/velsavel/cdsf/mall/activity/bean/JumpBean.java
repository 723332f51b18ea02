/*
 * Holds a status, a message, an id, untyped url and hasp values, and a list of ListhashBean
 * entries, each holding four int point fields. Values pass in through setters and out through
 * getters, and toString prints the whole structure, entries included. The list is stored by
 * reference and is null until setListhash runs.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class JumpBean {

    private int status;
    private String message;
    private Object url;
    private int id;
    private Object hasp;
    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        return "JumpBean{" +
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
     * Holds four independent ints; nothing here ties zf_points to the other three, so no total is
     * computed or checked.
     */
    public static class ListhashBean {
        @Override
        public String toString() {
            // With f_points2 set to 5 and the rest unset, this returns ListhashBean{f_points2=5,
            // f_points1=0, zf_points=0, f_points0=0}.
            return "ListhashBean{" +
                    "f_points2=" + f_points2 +
                    ", f_points1=" + f_points1 +
                    ", zf_points=" + zf_points +
                    ", f_points0=" + f_points0 +
                    '}';
        }

        /**
         * An unset field reads 0, the same as an explicit 0.
         */
        private int f_points2;
        private int f_points1;
        private int zf_points;
        private int f_points0;

        public int getF_points2() {
            return f_points2;
        }

        public void setF_points2(int f_points2) {
            this.f_points2 = f_points2;
        }

        public int getF_points1() {
            return f_points1;
        }

        public void setF_points1(int f_points1) {
            this.f_points1 = f_points1;
        }

        public int getZf_points() {
            return zf_points;
        }

        public void setZf_points(int zf_points) {
            this.zf_points = zf_points;
        }

        public int getF_points0() {
            return f_points0;
        }

        public void setF_points0(int f_points0) {
            this.f_points0 = f_points0;
        }
    }
}
