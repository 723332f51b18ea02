/*
 * Holds the reply to an order submission: the status and message pair plus hasp, which carries the
 * new order's oid, its num and the balance after the order. toString includes HaspBean's output,
 * so the whole reply prints on one line.
 */
package com.velsavel.cdsf.mall.activity.bean;

/**
 * Reply to submitting an order. status and message are the mall envelope that every mall response
 * carries.
 */
public class OrderBalanceBean {

    private int status;
    private String message;
    /**
     * hasp stays null until set, so check it before reading oid or c_balance through getHasp().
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
        return "OrderBalanceBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", hasp=" + hasp +
                '}';
    }

    /**
     * The new order: its id, its number and the user's balance.
     */
    public static class HaspBean {

        /**
         * oid is an int id and num a separate text number. The two are held apart, and this class
         * derives neither from the other.
         */
        private int oid;
        private String num;
        /**
         * c_balance is a double, so 12.5 prints as 12.5 but 10 prints as 10.0, both in toString
         * and through String.valueOf.
         */
        private double c_balance;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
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
                    "oid=" + oid +
                    ", num='" + num + '\'' +
                    ", c_balance=" + c_balance +
                    '}';
        }
    }
}
