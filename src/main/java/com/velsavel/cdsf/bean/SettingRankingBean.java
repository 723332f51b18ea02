/*
 * Carries a status code and the ranked entries of one set item. Each BeanStringBean is one place,
 * with the user, partner and unit names. The list keeps whatever order it was set in; nothing here
 * sorts it by ranking.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Ranking of one set item. errorcode is a String, "0" on success.
 */
public class SettingRankingBean {

    private String errorcode;
    private List<BeanStringBean> beanString;

    /**
     * The code is a String and may be null, so test it with "0".equals(getErrorcode()) rather than
     * ==.
     */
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

    public static class BeanStringBean {

        /**
         * ranking is an int, so an entry whose place was never set reads 0.
         */
        private int ranking;
        private String userName;
        private String partnerName;
        private String companyName;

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
