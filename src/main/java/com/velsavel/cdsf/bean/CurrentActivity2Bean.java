/*
 * Carries a response made of an int error code and three separate lists of ContestBean entries.
 * The outer class and ContestBean both implement Serializable, so the whole object can be
 * serialized only if the List instances stored in df, lhh and wdsflist are serializable
 * implementations themselves. Nothing here fills, sorts or checks the lists: callers set them and
 * read them back unchanged. Each list stays null until it is set.
 */
package com.velsavel.cdsf.bean;

import java.io.Serializable;
import java.util.List;

public class CurrentActivity2Bean implements Serializable {
    /**
     * Holds the code exactly as received and reads as 0 when it was never set.
     */
    private int errorcode;
    private List<ContestBean> df;
    private List<ContestBean> lhh;
    private List<ContestBean> wdsflist;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<ContestBean> getDf() {
        return df;
    }

    public void setDf(List<ContestBean> df) {
        this.df = df;
    }

    public List<ContestBean> getLhh() {
        return lhh;
    }

    public void setLhh(List<ContestBean> lhh) {
        this.lhh = lhh;
    }

    public List<ContestBean> getWdsflist() {
        return wdsflist;
    }

    public void setWdsflist(List<ContestBean> wdsflist) {
        this.wdsflist = wdsflist;
    }

    /**
     * Static nested, so entries can be created without an outer instance; it must stay
     * Serializable for the outer lists to serialize.
     */
    public static class ContestBean  implements Serializable{
        /**
         * Every date field is a plain string copied as received; nothing in this class parses,
         * orders or validates them.
         */
        private String applicantsEndDate;
        private String applicantsStartDate;
        private String endDate;
        private String id;
        private String address;
        private String img;
        private String name;
        private String fenzu;
        private String startDate;
        /**
         * Primitive int, so an unset tag reads as 0 rather than as missing.
         */
        private int tag;

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMinImg() {
            return minImg;
        }

        public void setMinImg(String minImg) {
            this.minImg = minImg;
        }

        /**
         * Declared after its accessors, but it is an ordinary instance field; where it sits
         * changes nothing for the getter or setter.
         */
        private String minImg;

        public String getFenzu() {
            return fenzu;
        }

        public void setFenzu(String fenzu) {
            this.fenzu = fenzu;
        }

        public String getApplicantsEndDate() {
            return applicantsEndDate;
        }

        public void setApplicantsEndDate(String applicantsEndDate) {
            this.applicantsEndDate = applicantsEndDate;
        }

        public String getApplicantsStartDate() {
            return applicantsStartDate;
        }

        public void setApplicantsStartDate(String applicantsStartDate) {
            this.applicantsStartDate = applicantsStartDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * Prints nine string fields in a fixed order and leaves out tag and minImg; a null field
         * prints as the text null.
         */
        @Override
        public String toString() {
            return "ContestBean{" +
                    "applicantsEndDate='" + applicantsEndDate + '\'' +
                    ", applicantsStartDate='" + applicantsStartDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", id='" + id + '\'' +
                    ", address='" + address + '\'' +
                    ", img='" + img + '\'' +
                    ", name='" + name + '\'' +
                    ", fenzu='" + fenzu + '\'' +
                    ", startDate='" + startDate + '\'' +
                    '}';
        }
    }
}
