/*
 * Holds a status, a message, an id, two untyped values and a HaspBean that groups three lists:
 * image entries, comment entries and ProBean records. Values pass from setters into private fields
 * and back out through getters, with no checks or derived values at any level. The outer toString
 * calls HaspBean.toString, which calls each list's toString and so every element's own toString,
 * so printing the top object renders the whole tree. No constructors are declared, so every level
 * starts with zeros and nulls, and each nested list is null until its setter runs.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class GoodsDetialBean {

    private int status;
    private String message;
    /**
     * Typed Object, so any value can be stored; toString shows it through its own toString or as
     * null.
     */
    private Object url;
    private int id;
    /**
     * Both listhash and listhash1 are plain Object here, unlike the typed lists held by the other
     * beans in this package; whatever is set prints through its own toString.
     */
    private Object listhash;
    private Object listhash1;
    /**
     * Null until setHasp runs, so calling getHasp().getPro() on a fresh bean throws a
     * NullPointerException.
     */
    private HaspBean hasp;

    /**
     * With status 1, message "ok", id 7 and nothing else set, this returns
     * GoodsDetialBean{status=1, message='ok', url=null, id=7, listhash=null, listhash1=null,
     * hasp=null}.
     */
    @Override
    public String toString() {
        return "GoodsDetialBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url=" + url +
                ", id=" + id +
                ", listhash=" + listhash +
                ", listhash1=" + listhash1 +
                ", hasp=" + hasp +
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

    public Object getListhash() {
        return listhash;
    }

    public void setListhash(Object listhash) {
        this.listhash = listhash;
    }

    public Object getListhash1() {
        return listhash1;
    }

    public void setListhash1(Object listhash1) {
        this.listhash1 = listhash1;
    }

    public HaspBean getHasp() {
        return hasp;
    }

    public void setHasp(HaspBean hasp) {
        this.hasp = hasp;
    }

    /**
     * Groups three lists that its setters store by reference, not copied; each stays null until
     * set, and an empty list prints as [].
     */
    public static class HaspBean {
        /**
         * Each list prints through List.toString, so every element's own toString appears between
         * brackets, separated by commas.
         */
        @Override
        public String toString() {
            return "HaspBean{" +
                    "proimg=" + proimg +
                    ", procomment=" + procomment +
                    ", pro=" + pro +
                    '}';
        }

        private List<ProimgBean> proimg;
        private List<ProcommentBean> procomment;
        private List<ProBean> pro;

        public List<ProimgBean> getProimg() {
            return proimg;
        }

        public void setProimg(List<ProimgBean> proimg) {
            this.proimg = proimg;
        }

        public List<ProcommentBean> getProcomment() {
            return procomment;
        }

        public void setProcomment(List<ProcommentBean> procomment) {
            this.procomment = procomment;
        }

        public List<ProBean> getPro() {
            return pro;
        }

        public void setPro(List<ProBean> pro) {
            this.pro = pro;
        }

        /**
         * Carries one string and two int ids; an unset int reads 0, so a value that was never set
         * cannot be told apart from an explicit 0.
         */
        public static class ProimgBean {
            @Override
            public String toString() {
                return "ProimgBean{" +
                        "i_logo='" + i_logo + '\'' +
                        ", id=" + id +
                        ", pimgid=" + pimgid +
                        '}';
            }

            private String i_logo;
            private int id;
            private int pimgid;

            public String getI_logo() {
                return i_logo;
            }

            public void setI_logo(String i_logo) {
                this.i_logo = i_logo;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPimgid() {
                return pimgid;
            }

            public void setPimgid(int pimgid) {
                this.pimgid = pimgid;
            }
        }

        /**
         * Holds four strings and an int id; toString quotes every string field, so a null one
         * shows as 'null'.
         */
        public static class ProcommentBean {
            @Override
            public String toString() {
                return "ProcommentBean{" +
                        "s_ceate_time='" + s_ceate_time + '\'' +
                        ", id=" + id +
                        ", user_name='" + user_name + '\'' +
                        ", logo='" + logo + '\'' +
                        ", s_desc='" + s_desc + '\'' +
                        '}';
            }

            /**
             * Kept as the String it was given; nothing here parses it or checks its format.
             */
            private String s_ceate_time;
            private int id;
            private String user_name;
            private String logo;
            private String s_desc;

            public String getS_ceate_time() {
                return s_ceate_time;
            }

            public void setS_ceate_time(String s_ceate_time) {
                this.s_ceate_time = s_ceate_time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getS_desc() {
                return s_desc;
            }

            public void setS_desc(String s_desc) {
                this.s_desc = s_desc;
            }
        }

        /**
         * Holds sixteen fields mixing ints, doubles and strings, each behind a plain getter and
         * setter with no validation, so negative or out-of-range numbers are stored unchanged.
         */
        public static class ProBean {
            /**
             * Doubles print through Double.toString, so a price set to 12 appears as
             * p_out_price=12.0, and a value computed as 0.1 + 0.2 would appear as
             * 0.30000000000000004.
             */
            @Override
            public String toString() {
                return "ProBean{" +
                        "uid=" + uid +
                        ", p_desc='" + p_desc + '\'' +
                        ", p_out_price=" + p_out_price +
                        ", dlogo='" + dlogo + '\'' +
                        ", p_titile='" + p_titile + '\'' +
                        ", h_status='" + h_status + '\'' +
                        ", u_logo='" + u_logo + '\'' +
                        ", p_status=" + p_status +
                        ", id=" + id +
                        ", p_ems_money=" + p_ems_money +
                        ", p_in_price=" + p_in_price +
                        ", ucid=" + ucid +
                        ", p_view_num=" + p_view_num +
                        ", p_collection_num=" + p_collection_num +
                        ", p_create_time='" + p_create_time + '\'' +
                        ", u_username='" + u_username + '\'' +
                        '}';
            }

            private int uid;
            private String p_desc;
            /**
             * Stored as double, so decimal amounts are binary approximations, and sums over
             * several prices can drift in the last digits.
             */
            private double p_out_price;
            private String dlogo;
            private String p_titile;
            private String h_status;
            private String u_logo;
            /**
             * p_status is an int while h_status is a String; both are held exactly as given,
             * without checks.
             */
            private int p_status;
            private int id;
            private double p_ems_money;
            private double p_in_price;
            private int ucid;
            private int p_view_num;
            private int p_collection_num;
            /**
             * Kept as a String with no parsing, so any text, including one that is not a time, is
             * accepted.
             */
            private String p_create_time;
            private String u_username;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getP_desc() {
                return p_desc;
            }

            public void setP_desc(String p_desc) {
                this.p_desc = p_desc;
            }

            public double getP_out_price() {
                return p_out_price;
            }

            public void setP_out_price(double p_out_price) {
                this.p_out_price = p_out_price;
            }

            public String getDlogo() {
                return dlogo;
            }

            public void setDlogo(String dlogo) {
                this.dlogo = dlogo;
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

            public String getU_logo() {
                return u_logo;
            }

            public void setU_logo(String u_logo) {
                this.u_logo = u_logo;
            }

            public int getP_status() {
                return p_status;
            }

            public void setP_status(int p_status) {
                this.p_status = p_status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getP_ems_money() {
                return p_ems_money;
            }

            public void setP_ems_money(double p_ems_money) {
                this.p_ems_money = p_ems_money;
            }

            public double getP_in_price() {
                return p_in_price;
            }

            public void setP_in_price(double p_in_price) {
                this.p_in_price = p_in_price;
            }

            public int getUcid() {
                return ucid;
            }

            public void setUcid(int ucid) {
                this.ucid = ucid;
            }

            public int getP_view_num() {
                return p_view_num;
            }

            public void setP_view_num(int p_view_num) {
                this.p_view_num = p_view_num;
            }

            public int getP_collection_num() {
                return p_collection_num;
            }

            public void setP_collection_num(int p_collection_num) {
                this.p_collection_num = p_collection_num;
            }

            public String getP_create_time() {
                return p_create_time;
            }

            public void setP_create_time(String p_create_time) {
                this.p_create_time = p_create_time;
            }

            public String getU_username() {
                return u_username;
            }

            public void setU_username(String u_username) {
                this.u_username = u_username;
            }
        }
    }
}
