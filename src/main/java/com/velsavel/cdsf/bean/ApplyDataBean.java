/*
 * Holds an int error code, a submit flag, a payment type, account and remark, and a nested
 * beanString object with a summary and a list of entries. BeanStringBean and its ListBean are
 * plain fields with getters and setters. Nothing is checked or derived, so every value is exactly
 * what was set, and unset fields stay null, 0 or 0.0. Each toString nests the next one, so
 * printing the outer bean prints the whole tree of its nested beans.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class ApplyDataBean {

    /**
     * Null until set; toString then prints beanString=null.
     */
    private BeanStringBean beanString;
    /**
     * An int, unlike the String errorcode in CompanyRegistBean and CommonBean, so compare it as a
     * number here.
     */
    private int errorcode;
    /**
     * Kept as a String under an uppercase name, and the getter and setter names follow it.
     */
    private String IS_SUBMIT;
    /**
     * Defaults to 0 when never set.
     */
    private int payType;
    private String payaccount;
    private String payremark;

    public String getIS_SUBMIT() {
        return IS_SUBMIT;
    }

    public void setIS_SUBMIT(String IS_SUBMIT) {
        this.IS_SUBMIT = IS_SUBMIT;
    }

    public BeanStringBean getBeanString() {
        return beanString;
    }

    public void setBeanString(BeanStringBean beanString) {
        this.beanString = beanString;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    @Override
    public String toString() {
        return "ApplyDataBean{" +
                "beanString=" + beanString +
                ", errorcode=" + errorcode +
                ", IS_SUBMIT='" + IS_SUBMIT + '\'' +
                '}';
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayaccount() {
        return payaccount;
    }

    public void setPayaccount(String payaccount) {
        this.payaccount = payaccount;
    }

    public String getPayremark() {
        return payremark;
    }

    public void setPayremark(String payremark) {
        this.payremark = payremark;
    }

    /**
     * Summary part: names of the admins, coach and leader, a competition name, a long day value,
     * an int discount, two double amounts, a status string and the entry list.
     */
    public static class BeanStringBean {

        private String admins;
        private String coach;
        private String competitionName;
        /**
         * A long, so it holds values beyond the int range unchanged.
         */
        private long day;
        private int discount;
        private String leader;
        private String name;
        /**
         * Amounts are doubles, so sums can carry binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004. Format them before showing them.
         */
        private double notPay;
        private double pay;
        private String status;

        /**
         * Null until set; toString then prints list=null, otherwise the list's own text built from
         * each ListBean.toString.
         */
        private List<ListBean> list;

        public double getPay() {
            return pay;
        }

        public void setPay(double pay) {
            this.pay = pay;
        }

        public String getAdmins() {
            return admins;
        }

        public void setAdmins(String admins) {
            this.admins = admins;
        }

        public String getCoach() {
            return coach;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public String getCompetitionName() {
            return competitionName;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public long getDay() {
            return day;
        }

        public void setDay(long day) {
            this.day = day;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getLeader() {
            return leader;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getNotPay() {
            return notPay;
        }

        public void setNotPay(double notPay) {
            this.notPay = notPay;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "BeanStringBean{" +
                    "admins='" + admins + '\'' +
                    ", coach='" + coach + '\'' +
                    ", competitionName='" + competitionName + '\'' +
                    ", day=" + day +
                    ", discount=" + discount +
                    ", leader='" + leader + '\'' +
                    ", name='" + name + '\'' +
                    ", notPay=" + notPay +
                    ", pay=" + pay +
                    ", status='" + status + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One entry made of five strings: dance, id, partner name, set item name and user name.
         */
        public static class ListBean {
            private String dance;
            private String id;
            private String partnerName;
            private String setItemName;
            private String userName;

            public String getDance() {
                return dance;
            }

            public void setDance(String dance) {
                this.dance = dance;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPartnerName() {
                return partnerName;
            }

            public void setPartnerName(String partnerName) {
                this.partnerName = partnerName;
            }

            public String getSetItemName() {
                return setItemName;
            }

            public void setSetItemName(String setItemName) {
                this.setItemName = setItemName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            @Override
            public String toString() {
                return "ListBean{" +
                        "dance='" + dance + '\'' +
                        ", id='" + id + '\'' +
                        ", partnerName='" + partnerName + '\'' +
                        ", setItemName='" + setItemName + '\'' +
                        ", userName='" + userName + '\'' +
                        '}';
            }
        }
    }
}
