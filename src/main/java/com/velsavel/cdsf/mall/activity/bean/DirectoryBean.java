package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * Entries of one directory level. status and message are the mall envelope that every mall response
 * carries.
 */
public class DirectoryBean {

    private int status;
    private String message;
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
     * One directory entry; p_level is 1 to 3, 3 being the last level.
     */
    public static class ListhashBean {

        private int id;
        private String p_name;
        private int p_level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public int getP_level() {
            return p_level;
        }

        public void setP_level(int p_level) {
            this.p_level = p_level;
        }
    }
}
