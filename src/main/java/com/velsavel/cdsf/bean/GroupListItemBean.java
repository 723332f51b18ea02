/*
 * Holds a response with an int error code and a list of entries. Each entry is a BeanStringBeans
 * carrying names, a dance, a set item name and a back number. The outer toString appends the list,
 * and the list calls each entry's own toString in turn.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class GroupListItemBean {

    private int errorcode;
    /**
     * Stays null until set, and printing then shows the text null rather than an empty list.
     */
    private List<BeanStringBeans> beanString;

    @Override
    public String toString() {
        return "GroupListItemBean{" +
                "errorcode=" + errorcode +
                ", beanString=" + beanString +
                '}';
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<BeanStringBeans> getBeanString() {
        return beanString;
    }

    public void setBeanString(List<BeanStringBeans> beanString) {
        this.beanString = beanString;
    }

    /**
     * Static nested, so entries can be built without an outer instance.
     */
    public static class BeanStringBeans {

        private String companyName;
        private String dance;
        private String setItemName;
        private String userName;
        private String partnerName;
        /**
         * Primitive int, so an unset back number reads as 0, not as missing.
         */
        private int backNumber;

        /**
         * Covers only four of the six fields and leaves out dance and backNumber, so two entries
         * that differ only in those print alike.
         */
        @Override
        public String toString() {
            return "BeanStringBeans{" +
                    "companyName='" + companyName + '\'' +
                    ", partnerName='" + partnerName + '\'' +
                    ", setItemName='" + setItemName + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }

        public String getDance() {
            return dance;
        }

        public void setDance(String dance) {
            this.dance = dance;
        }

        public int getBackNumber() {
            return backNumber;
        }

        public void setBackNumber(int backNumber) {
            this.backNumber = backNumber;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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
    }
}
