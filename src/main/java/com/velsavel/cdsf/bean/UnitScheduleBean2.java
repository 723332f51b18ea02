/*
 * Mutable holder for a flat schedule response: an error code string and a list of entries. Each
 * entry has a back number, competition time, name, item name, title and cx, all read and written
 * through plain getters and setters. Unlike UnitScheduleBean, the entries are not grouped under
 * named lists, so each entry carries its own name.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class UnitScheduleBean2 {

    private String errorcode;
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

    public static class BeanStringBean {

        /**
         * The only int field in an entry, so a back number that was never set reads as 0 rather
         * than null.
         */
        private int backNumber;
        private String competitionTime;
        private String cx;
        private String name;
        private String setItemName;
        private String title;

        public int getBackNumber() {
            return backNumber;
        }

        public void setBackNumber(int backNumber) {
            this.backNumber = backNumber;
        }

        public String getCompetitionTime() {
            return competitionTime;
        }

        public void setCompetitionTime(String competitionTime) {
            this.competitionTime = competitionTime;
        }

        public String getCx() {
            return cx;
        }

        public void setCx(String cx) {
            this.cx = cx;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSetItemName() {
            return setItemName;
        }

        public void setSetItemName(String setItemName) {
            this.setItemName = setItemName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
