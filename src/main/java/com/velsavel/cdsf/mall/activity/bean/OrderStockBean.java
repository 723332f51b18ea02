/*
 * Holds the reply to a card-pack order: the status and message pair plus hasp with the record id
 * rid, the number num and the balance afterwards. toString prints all of it on one line.
 */
package com.velsavel.cdsf.mall.activity.bean;

/**
 * Reply to ordering a card pack. status and message are the mall envelope that every mall response
 * carries.
 */
public class OrderStockBean {

    private int status;
    private String message;
    /**
     * hasp is null until set, so calling getHasp().getRid() without a null check throws
     * NullPointerException when it is absent.
     */
    private HaspBean hasp;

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

    public HaspBean getHasp() {
        return hasp;
    }

    public void setHasp(HaspBean hasp) {
        this.hasp = hasp;
    }

    @Override
    public String toString() {
        return "OrderStockBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", hasp=" + hasp +
                '}';
    }

    /**
     * The card order: its record id, its number and the user's balance.
     */
    public static class HaspBean {

        /**
         * rid defaults to 0 if unset, so this class alone cannot tell a 0 apart from a real record
         * id.
         */
        private int rid;
        private String num;
        /**
         * c_balance is a double, so arithmetic on it can drift: 1.1 - 1.0 gives
         * 0.10000000000000009. Round it before display.
         */
        private double c_balance;

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public double getC_balance() {
            return c_balance;
        }

        public void setC_balance(double c_balance) {
            this.c_balance = c_balance;
        }

        @Override
        public String toString() {
            return "HaspBean{" +
                    "rid=" + rid +
                    ", num='" + num + '\'' +
                    ", c_balance=" + c_balance +
                    '}';
        }
    }
}
