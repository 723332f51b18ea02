/*
 * Holds one competition's results for a user: a status string and a list of result rows, each
 * naming the couple, their ranking, back number and set item. The accessors do no checking or
 * conversion, so a field that is never set stays null, or 0 for ranking. Callers must compare
 * errorcode with the string "0", not the number 0.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Results of one competition for a user. errorcode is a String, "0" on success; beanString holds
 * one row per set item.
 */
public class AchievementsBean {

    private String errorcode;
    /**
     * This is null rather than empty when never set, so check it before iterating.
     */
    private List<BeanStringBean> beanString;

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

    /**
     * One result row: the couple, its back number and the set item it danced.
     */
    public static class BeanStringBean {

        /**
         * Ranking is primitive, so an unset ranking reads as 0 rather than null.
         */
        private int ranking;
        private String userName;
        private String partnerName;
        private String itemName;
        /**
         * The back number is kept as text, so it is neither parsed nor padded here.
         */
        private String backNumber;
        /**
         * This is a string id, so compare it with equals rather than ==.
         */
        private String setItemId;

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getBackNumber() {
            return backNumber;
        }

        public void setBackNumber(String backNumber) {
            this.backNumber = backNumber;
        }

        public String getSetItemId() {
            return setItemId;
        }

        public void setSetItemId(String setItemId) {
            this.setItemId = setItemId;
        }
    }
}
