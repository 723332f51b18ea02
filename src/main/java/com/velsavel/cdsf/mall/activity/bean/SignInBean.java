package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * Sign-in state of the user. status and message are the mall envelope that every mall response
 * carries.
 */
public class SignInBean {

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
     * s_number counts the days signed in a row; is_sign is -1 when today is signed, 0 when not.
     */
    public static class ListhashBean {

        private int s_number;
        private int is_sign;

        public int getS_number() {
            return s_number;
        }

        public void setS_number(int s_number) {
            this.s_number = s_number;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }
    }
}
