/*
 * Holds one decoded response whose detail part sits in HaspBean. HaspBean carries two lists:
 * OrderBean rows with full order, buyer and address data, and OrderProBean rows with a time and a
 * text description. To reach a row, a caller must pass through getHasp() and then getOrder() or
 * getOrderPro(), and either step can return null. No class here defines toString, so logging an
 * instance prints only the class name and identity hash from Object.toString.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class OrderDetial {

    /**
     * status defaults to 0 when it is never set.
     */
    private int status;
    private String message;
    private Object url;
    private int id;
    /**
     * listhash is typed Object and is not used by any other member here; the structured data lives
     * under hasp.
     */
    private Object listhash;

    /**
     * hasp is null until setHasp runs, and the lists inside it start null as well, so a null check
     * is needed at each level.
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

    public Object getListhash() {
        return listhash;
    }

    public void setListhash(Object listhash) {
        this.listhash = listhash;
    }

    public HaspBean getHasp() {
        return hasp;
    }

    public void setHasp(HaspBean hasp) {
        this.hasp = hasp;
    }

    /**
     * Groups two lists that are independent in this code. Nothing links an orderPro entry to an
     * order entry by index or by key.
     */
    public static class HaspBean {

        private List<OrderBean> order;

        private List<OrderProBean> orderPro;

        /**
         * Returns the stored list itself, so changing it changes this bean's contents.
         */
        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public List<OrderProBean> getOrderPro() {
            return orderPro;
        }

        public void setOrderPro(List<OrderProBean> orderPro) {
            this.orderPro = orderPro;
        }

        /**
         * One order with buyer, address and product fields. It overlaps heavily with the row type
         * used for order lists, but it is a separate class, so values must be copied field by
         * field between them.
         */
        public static class OrderBean {
            private String buid;
            private int uid;
            /**
             * eo_num is typed Object, so its runtime type depends on whatever set it; callers must
             * check the type before using it.
             */
            private Object eo_num;
            private String b_buy_adrress;
            /**
             * The three city parts are kept as separate strings; this class never joins them into
             * one address.
             */
            private String city3;
            private String o_creatre_time;
            private String o_pay_type;
            private String pdlogo;
            private String en_name;
            private String city1;
            private String city2;
            /**
             * expiry is an int that defaults to 0, and this class gives 0 no special meaning.
             */
            private int expiry;
            private String b_name;
            private int oid;
            /**
             * The paid amount is a double. To display it with two decimals, format it explicitly;
             * for example, String.format("%.2f", 19.9) gives "19.90", while plain concatenation
             * gives "19.9".
             */
            private double o_pay_money;
            private String p_logo;
            private int o_pay_status;
            private double p_out_price;
            private String p_titile;
            private String o_des;
            private String h_status;
            private int pid;
            /**
             * The phone number is kept as a String, so leading zeros and a leading "+" survive; a
             * numeric type would drop both.
             */
            private String b_phone;
            private String user_name;
            /**
             * num is text, so ordering by it is lexical, not numeric.
             */
            private String num;
            private int o_ems_status;
            private double p_ems_money;
            /**
             * o_status, o_pay_status and o_ems_status are plain ints. This class defines no
             * allowed values or transitions between them.
             */
            private int o_status;
            private String ulogo;

            public String getBuid() {
                return buid;
            }

            public void setBuid(String buid) {
                this.buid = buid;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public Object getEo_num() {
                return eo_num;
            }

            public void setEo_num(Object eo_num) {
                this.eo_num = eo_num;
            }

            public String getB_buy_adrress() {
                return b_buy_adrress;
            }

            public void setB_buy_adrress(String b_buy_adrress) {
                this.b_buy_adrress = b_buy_adrress;
            }

            public String getCity3() {
                return city3;
            }

            public void setCity3(String city3) {
                this.city3 = city3;
            }

            public String getO_creatre_time() {
                return o_creatre_time;
            }

            public void setO_creatre_time(String o_creatre_time) {
                this.o_creatre_time = o_creatre_time;
            }

            public String getO_pay_type() {
                return o_pay_type;
            }

            public void setO_pay_type(String o_pay_type) {
                this.o_pay_type = o_pay_type;
            }

            public String getPdlogo() {
                return pdlogo;
            }

            public void setPdlogo(String pdlogo) {
                this.pdlogo = pdlogo;
            }

            public String getEn_name() {
                return en_name;
            }

            public void setEn_name(String en_name) {
                this.en_name = en_name;
            }

            public String getCity1() {
                return city1;
            }

            public void setCity1(String city1) {
                this.city1 = city1;
            }

            public String getCity2() {
                return city2;
            }

            public void setCity2(String city2) {
                this.city2 = city2;
            }

            public int getExpiry() {
                return expiry;
            }

            public void setExpiry(int expiry) {
                this.expiry = expiry;
            }

            public String getB_name() {
                return b_name;
            }

            public void setB_name(String b_name) {
                this.b_name = b_name;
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

            public String getP_logo() {
                return p_logo;
            }

            public void setP_logo(String p_logo) {
                this.p_logo = p_logo;
            }

            public int getO_pay_status() {
                return o_pay_status;
            }

            public void setO_pay_status(int o_pay_status) {
                this.o_pay_status = o_pay_status;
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

            public String getO_des() {
                return o_des;
            }

            public void setO_des(String o_des) {
                this.o_des = o_des;
            }

            public String getH_status() {
                return h_status;
            }

            public void setH_status(String h_status) {
                this.h_status = h_status;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getB_phone() {
                return b_phone;
            }

            public void setB_phone(String b_phone) {
                this.b_phone = b_phone;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getO_ems_status() {
                return o_ems_status;
            }

            public void setO_ems_status(int o_ems_status) {
                this.o_ems_status = o_ems_status;
            }

            public double getP_ems_money() {
                return p_ems_money;
            }

            public void setP_ems_money(double p_ems_money) {
                this.p_ems_money = p_ems_money;
            }

            public int getO_status() {
                return o_status;
            }

            public void setO_status(int o_status) {
                this.o_status = o_status;
            }

            public String getUlogo() {
                return ulogo;
            }

            public void setUlogo(String ulogo) {
                this.ulogo = ulogo;
            }
        }

        /**
         * Holds a time and a description as text. Its time field is named o_create_time, whereas
         * OrderBean uses o_creatre_time, so code that moves times between the two classes must map
         * the names by hand.
         */
        public static class OrderProBean {
            private String o_create_time;
            private String o_desc;

            public String getO_create_time() {
                return o_create_time;
            }

            public void setO_create_time(String o_create_time) {
                this.o_create_time = o_create_time;
            }

            public String getO_desc() {
                return o_desc;
            }

            public void setO_desc(String o_desc) {
                this.o_desc = o_desc;
            }
        }
    }
}
