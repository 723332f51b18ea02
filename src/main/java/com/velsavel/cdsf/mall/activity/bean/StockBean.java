package com.velsavel.cdsf.mall.activity.bean;

/**
 * Cards needed to revoke an order. status and message are the mall envelope that every mall
 * response carries.
 */
public class StockBean {

    private int status;
    private String message;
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

    /**
     * cnum is the number of cards the user holds, ymun the number the order needs.
     */
    public static class HaspBean {

        private int cnum;
        private int ymun;

        public int getCnum() {
            return cnum;
        }

        public void setCnum(int cnum) {
            this.cnum = cnum;
        }

        public int getYmun() {
            return ymun;
        }

        public void setYmun(int ymun) {
            this.ymun = ymun;
        }
    }
}
