/*
 * Holds a scoring response: a string error code, a list of per-entry score records and a list of
 * year strings. Each record is a BeanStringBean that keeps names, several separate double scores,
 * a station, a ranking and an id, all set and read through plain accessors. No score is computed
 * here, so totals such as allScore or totalScore are stored values and not sums of the other
 * fields. The outer toString prints both lists, which calls each record's toString.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class IntegralDesListBean {

    /**
     * Kept as a string here, unlike the int error codes in CurrentActivity2Bean and
     * GroupListItemBean, so callers must compare it as text.
     */
    private String errorcode;
    private List<BeanStringBean> beanString;
    /**
     * Each year is a string, and nothing here links a year to any entry in beanString.
     */
    private List<String> year;

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public List<BeanStringBean> getBeanString() {
        return beanString;
    }

    public void setBeanString(List<BeanStringBean> beanString) {
        this.beanString = beanString;
    }

    @Override
    public String toString() {
        return "IntegralDesListBean{" +
                "errorcode='" + errorcode + '\'' +
                ", beanString=" + beanString +
                ", year=" + year +
                '}';
    }

    /**
     * Static nested, so records can be created without an outer instance.
     */
    public static class BeanStringBean {

        /**
         * Every double score reads as 0.0 when it was never set, so an absent score and a real
         * zero look the same.
         */
        private double allScore;
        private double cdsfScore;
        private double clubScore;
        private String companyName;
        private String partnerName;
        private double score;
        private String setItemName;
        /**
         * The int fields station and ranking also read as 0 when unset.
         */
        private int station;
        private String userName;
        private double wdsfScore;
        private String id;
        private double finalsScore;
        /**
         * Stored as given; nothing here keeps it equal to finalsScore plus any other score.
         */
        private double totalScore;
        private int ranking;

        public double getCdsfAuthorScore() {
            return cdsfAuthorScore;
        }

        public void setCdsfAuthorScore(double cdsfAuthorScore) {
            this.cdsfAuthorScore = cdsfAuthorScore;
        }

        /**
         * Declared after its accessors, but it is an ordinary instance field. Like finalsScore,
         * totalScore and ranking, it is left out of toString.
         */
        private double cdsfAuthorScore;

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public double getFinalsScore() {
            return finalsScore;
        }

        public void setFinalsScore(double finalsScore) {
            this.finalsScore = finalsScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getAllScore() {
            return allScore;
        }

        public void setAllScore(double allScore) {
            this.allScore = allScore;
        }

        public double getCdsfScore() {
            return cdsfScore;
        }

        public void setCdsfScore(double cdsfScore) {
            this.cdsfScore = cdsfScore;
        }

        public double getClubScore() {
            return clubScore;
        }

        public void setClubScore(double clubScore) {
            this.clubScore = clubScore;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }


        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getSetItemName() {
            return setItemName;
        }

        public void setSetItemName(String setItemName) {
            this.setItemName = setItemName;
        }

        public int getStation() {
            return station;
        }

        public void setStation(int station) {
            this.station = station;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getWdsfScore() {
            return wdsfScore;
        }

        public void setWdsfScore(double wdsfScore) {
            this.wdsfScore = wdsfScore;
        }

        /**
         * Prints eleven fields; the scores go through Double.toString, so 12.5 prints as 12.5 and
         * 3 prints as 3.0, and null strings print as null.
         */
        @Override
        public String toString() {
            return "BeanStringBean{" +
                    "allScore=" + allScore +
                    ", cdsfScore=" + cdsfScore +
                    ", clubScore=" + clubScore +
                    ", companyName='" + companyName + '\'' +
                    ", partnerName='" + partnerName + '\'' +
                    ", score=" + score +
                    ", setItemName='" + setItemName + '\'' +
                    ", station=" + station +
                    ", userName='" + userName + '\'' +
                    ", wdsfScore=" + wdsfScore +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
