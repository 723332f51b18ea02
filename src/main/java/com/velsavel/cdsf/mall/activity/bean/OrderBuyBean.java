/*
 * Holds one decoded response whose list part is a set of order rows. The outer fields are a
 * status, a message, an id, two fields typed Object, and a list of ListhashBean rows. No field is
 * parsed or validated. Each setter stores its argument as given, and each getter returns the
 * stored value, so a list passed in is shared with the caller rather than copied.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class OrderBuyBean {

    /**
     * An int field that is never set reads as 0, so an unset status cannot be told apart from a
     * real status of 0.
     */
    private int status;
    private String message;
    /**
     * url is typed Object and accepts any value, so callers must check its type or cast it before
     * treating it as text.
     */
    private Object url;
    private int id;
    /**
     * hasp is typed Object like url, so this class imposes no structure on it.
     */
    private Object hasp;

    /**
     * listhash stays null until setListhash runs, so code that loops over getListhash() must check
     * for null first.
     */
    private List<ListhashBean> listhash;

    /**
     * Dumps every outer field on one line. The list prints through List.toString, which calls
     * ListhashBean.toString on each element, so the output looks like
     * "listhash=[ListhashBean{o_pay_status=1, ...}]". A null message prints as message='null'.
     */
    @Override
    public String toString() {
        return "OrderBuyBean{" +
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

    /**
     * Keeps the caller's list reference, so any elements the caller adds or removes later are
     * visible through getListhash().
     */
    public void setListhash(List<ListhashBean> listhash) {
        this.listhash = listhash;
    }

    /**
     * One order row. Money amounts are doubles, so sums can pick up binary rounding; for example,
     * 0.1 + 0.2 yields 0.30000000000000004, and totals should be rounded before display.
     */
    public static class ListhashBean {
        private int o_pay_status;
        private int uid;
        private double p_out_price;
        private String p_titile;
        private String h_status;
        /**
         * The creation time is kept as raw text; nothing in this class parses or orders it.
         */
        private String o_creatre_time;
        private String pdlogo;
        private int pid;
        private String user_name;
        private double p_ems_money;
        private int o_ems_status;
        /**
         * num is a String, so comparing or sorting by it is textual: "10" sorts before "9".
         */
        private String num;
        private int o_status;
        private int oid;
        private double o_pay_money;
        private String ulogo;
        private String p_logo;

        /**
         * String fields are printed in single quotes and numbers bare. An unset string prints as
         * 'null', and an unset number prints as 0 or 0.0.
         */
        @Override
        public String toString() {
            return "ListhashBean{" +
                    "o_pay_status=" + o_pay_status +
                    ", uid=" + uid +
                    ", p_out_price=" + p_out_price +
                    ", p_titile='" + p_titile + '\'' +
                    ", h_status='" + h_status + '\'' +
                    ", o_creatre_time='" + o_creatre_time + '\'' +
                    ", pdlogo='" + pdlogo + '\'' +
                    ", pid=" + pid +
                    ", user_name='" + user_name + '\'' +
                    ", p_ems_money=" + p_ems_money +
                    ", o_ems_status=" + o_ems_status +
                    ", num='" + num + '\'' +
                    ", o_status=" + o_status +
                    ", oid=" + oid +
                    ", o_pay_money=" + o_pay_money +
                    ", ulogo='" + ulogo + '\'' +
                    ", p_logo='" + p_logo + '\'' +
                    '}';
        }

        public int getO_pay_status() {
            return o_pay_status;
        }

        public void setO_pay_status(int o_pay_status) {
            this.o_pay_status = o_pay_status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public String getO_creatre_time() {
            return o_creatre_time;
        }

        public void setO_creatre_time(String o_creatre_time) {
            this.o_creatre_time = o_creatre_time;
        }

        public String getPdlogo() {
            return pdlogo;
        }

        public void setPdlogo(String pdlogo) {
            this.pdlogo = pdlogo;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public double getP_ems_money() {
            return p_ems_money;
        }

        public void setP_ems_money(double p_ems_money) {
            this.p_ems_money = p_ems_money;
        }

        public int getO_ems_status() {
            return o_ems_status;
        }

        public void setO_ems_status(int o_ems_status) {
            this.o_ems_status = o_ems_status;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getO_status() {
            return o_status;
        }

        public void setO_status(int o_status) {
            this.o_status = o_status;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public double getO_pay_money() {
            return o_pay_money;
        }

        public void setO_pay_money(double o_pay_money) {
            this.o_pay_money = o_pay_money;
        }

        public String getUlogo() {
            return ulogo;
        }

        public void setUlogo(String ulogo) {
            this.ulogo = ulogo;
        }

        public String getP_logo() {
            return p_logo;
        }

        public void setP_logo(String p_logo) {
            this.p_logo = p_logo;
        }
    }
}
