/*
 * Holds a seller profile reply: the status and message pair plus listhash, a list of ListhashBean
 * entries giving logo, username, counts and level. It has only getters and setters, and nothing
 * checks the list's size.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * Profile of a seller. status and message are the mall envelope that every mall response carries.
 */
public class SellerBean {

    private int status;
    private String message;
    /**
     * listhash is a list even for one seller. It is null until set and may be empty, so reading
     * index 0 needs a size check first.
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

    public List<ListhashBean> getListhash() {
        return listhash;
    }

    public void setListhash(List<ListhashBean> listhash) {
        this.listhash = listhash;
    }

    /**
     * The seller: logo, name, credit (c_num), number of goods (p_num) and level.
     */
    public static class ListhashBean {

        private String u_logo;
        private String u_username;
        /**
         * c_num and p_num are ints that default to 0 when unset, so a seller with no credit or
         * goods looks the same as a missing value.
         */
        private int c_num;
        private int p_num;
        /**
         * level is text while the counts are ints, so it is shown as given and never computed from
         * c_num here.
         */
        private String level;

        public String getU_logo() {
            return u_logo;
        }

        public void setU_logo(String u_logo) {
            this.u_logo = u_logo;
        }

        public String getU_username() {
            return u_username;
        }

        public void setU_username(String u_username) {
            this.u_username = u_username;
        }

        public int getC_num() {
            return c_num;
        }

        public void setC_num(int c_num) {
            this.c_num = c_num;
        }

        public int getP_num() {
            return p_num;
        }

        public void setP_num(int p_num) {
            this.p_num = p_num;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
