/*
 * Holds one year's past contests split into three lists, wdsflist, lhh and df, together with the
 * years that can be chosen, under an integer status. All three lists share ContestBean, and the
 * same type also serves as a header row when only fenzu is set. A row with a null id may therefore
 * be a header rather than a contest.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Past contests of one year in three groups (WDSF, CDSF hosted, CDSF confirmed) and the years that
 * can be chosen. errorcode is an int, 0 on success.
 */
public class HistoryActivity2Bean {

    private int errorcode;
    /**
     * The years are kept as strings and are not parsed here.
     */
    private List<String> year;
    /**
     * Each group list is null when never set, so merging them needs a null check on each one.
     */
    private List<ContestBean> wdsflist;
    private List<ContestBean> lhh;
    private List<ContestBean> df;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public List<ContestBean> getWdsflist() {
        return wdsflist;
    }

    public void setWdsflist(List<ContestBean> wdsflist) {
        this.wdsflist = wdsflist;
    }

    public List<ContestBean> getLhh() {
        return lhh;
    }

    public void setLhh(List<ContestBean> lhh) {
        this.lhh = lhh;
    }

    public List<ContestBean> getDf() {
        return df;
    }

    public void setDf(List<ContestBean> df) {
        this.df = df;
    }

    /**
     * One past contest. The screen also makes header rows, ContestBeans with only fenzu set, and
     * sets tag to 5 on the WDSF contests.
     */
    public static class ContestBean {

        private String id;
        private String name;
        private String startDate;
        private String endDate;
        private String address;
        private String img;
        /**
         * Fenzu is set on header rows; on a contest row it stays null unless the response fills
         * it.
         */
        private String fenzu;
        /**
         * Tag reads as 0 when never set; the value 5 marks the WDSF rows, so a merged list can
         * still tell them apart.
         */
        private int tag;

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

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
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

        public String getFenzu() {
            return fenzu;
        }

        public void setFenzu(String fenzu) {
            this.fenzu = fenzu;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
