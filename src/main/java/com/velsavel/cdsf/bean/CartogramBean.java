/*
 * Holds the contest results drawn on the cartogram screens: an integer status and a list of rows.
 * Each row gives the contest name, date, score and ranking.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Score details behind the cartogram screens. errorcode is an int, 0 on success.
 */
public class CartogramBean {

    private int errorcode;
    private List<BeanStringBean> beanString;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<BeanStringBean> getBeanString() {
        return beanString;
    }

    public void setBeanString(List<BeanStringBean> beanString) {
        this.beanString = beanString;
    }

    /**
     * One contest result: its score and ranking.
     */
    public static class BeanStringBean {
        private String compName;
        /**
         * The date is plain text, so any ordering or parsing is left to the caller.
         */
        private String date;
        /**
         * Score is a double, so fractional scores such as 87.5 keep their fraction; format the
         * value before showing it.
         */
        private double score;
        /**
         * Ranking is primitive, so an unset ranking reads as 0.
         */
        private int ranking;

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
