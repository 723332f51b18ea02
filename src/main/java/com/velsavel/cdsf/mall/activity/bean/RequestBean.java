/*
 * Holds one decoded response whose hasp part carries a list of CityBean rows. Each row has numeric
 * ids, two names, a level, three further int codes, a long time value and a status. toString is
 * defined at all three levels, so printing a RequestBean prints every nested city row in full.
 * Setters store references as given and getters return them unchanged.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

public class RequestBean {

    private int status;
    private String message;
    private Object url;
    /**
     * listhash is typed Object and has no structure here; the city data comes only through hasp.
     */
    private Object listhash;

    private HaspBean hasp;

    /**
     * Delegates to HaspBean.toString and then to CityBean.toString for each element, so one call
     * prints the whole tree. A null hasp prints as hasp=null.
     */
    @Override
    public String toString() {
        return "RequestBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url=" + url +
                ", listhash=" + listhash +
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

    public static class HaspBean {
        /**
         * toString appears above the field it prints. Java resolves fields regardless of where
         * they are declared in the class, so the order has no effect.
         */
        @Override
        public String toString() {
            return "HaspBean{" +
                    "city=" + city +
                    '}';
        }

        /**
         * city stays null until setCity runs, and printing a HaspBean in that state shows
         * city=null.
         */
        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * One city row. Its numeric fields default to 0 when never set, so 0 cannot be told apart
         * from an actual 0.
         */
        public static class CityBean {
            private int id;
            private int pid;
            /**
             * Both names are stored as given; nothing here trims or checks them.
             */
            private String c_chinese_name;
            private String c_simple_name;
            private int c_level;
            private int c_c1;
            private int c_c2;
            private int c_c3;
            /**
             * This field is a long, so it holds values above Integer.MAX_VALUE (2,147,483,647)
             * without overflow; a value such as 1,700,000,000,000 would not fit in an int.
             */
            private long c_create_time;
            private int c_status;

            @Override
            public String toString() {
                return "CityBean{" +
                        "id=" + id +
                        ", pid=" + pid +
                        ", c_chinese_name='" + c_chinese_name + '\'' +
                        ", c_simple_name='" + c_simple_name + '\'' +
                        ", c_level=" + c_level +
                        ", c_c1=" + c_c1 +
                        ", c_c2=" + c_c2 +
                        ", c_c3=" + c_c3 +
                        ", c_create_time=" + c_create_time +
                        ", c_status=" + c_status +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getC_chinese_name() {
                return c_chinese_name;
            }

            public void setC_chinese_name(String c_chinese_name) {
                this.c_chinese_name = c_chinese_name;
            }

            public String getC_simple_name() {
                return c_simple_name;
            }

            public void setC_simple_name(String c_simple_name) {
                this.c_simple_name = c_simple_name;
            }

            public int getC_level() {
                return c_level;
            }

            public void setC_level(int c_level) {
                this.c_level = c_level;
            }

            public int getC_c1() {
                return c_c1;
            }

            public void setC_c1(int c_c1) {
                this.c_c1 = c_c1;
            }

            public int getC_c2() {
                return c_c2;
            }

            public void setC_c2(int c_c2) {
                this.c_c2 = c_c2;
            }

            public int getC_c3() {
                return c_c3;
            }

            public void setC_c3(int c_c3) {
                this.c_c3 = c_c3;
            }

            public long getC_create_time() {
                return c_create_time;
            }

            public void setC_create_time(long c_create_time) {
                this.c_create_time = c_create_time;
            }

            public int getC_status() {
                return c_status;
            }

            public void setC_status(int c_status) {
                this.c_status = c_status;
            }
        }
    }
}
