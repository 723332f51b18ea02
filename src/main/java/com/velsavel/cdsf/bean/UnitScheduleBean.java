/*
 * Mutable holder for a schedule response: an error code string, a list of named groups that each
 * carry their schedule entries, and a separate list of titles. Each nested class has a plain
 * getter and setter per field, with no validation and no defaults beyond Java's. Unset strings and
 * lists therefore read as null, and unset ints read as 0. Callers walk beanString, then each
 * group's scheduleApplist, to reach single entries.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class UnitScheduleBean {

    /**
     * Stored as text rather than as a number, and nothing here checks its value.
     */
    private String errorcode;
    private List<BeanStringBean> beanString;
    /**
     * Independent of beanString; nothing here ties its size or order to the groups.
     */
    private List<String> titlelist;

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

    public List<String> getTitlelist() {
        return titlelist;
    }

    public void setTitlelist(List<String> titlelist) {
        this.titlelist = titlelist;
    }

    /**
     * One named group of schedule entries; its entry list stays null until a setter fills it.
     */
    public static class BeanStringBean {

        private String name;
        private List<ScheduleApplistBean> scheduleApplist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ScheduleApplistBean> getScheduleApplist() {
            return scheduleApplist;
        }

        public void setScheduleApplist(List<ScheduleApplistBean> scheduleApplist) {
            this.scheduleApplist = scheduleApplist;
        }

        /**
         * One scheduled item. The int fields read as 0 when never set, so 0 cannot be told apart
         * from a missing value. The date and time are kept as raw strings with no parsing here.
         */
        public static class ScheduleApplistBean {

            private String competitionDate;
            private String competitionTime;
            private String danceStyle;
            private int grouping;
            private int logarithm;
            private int number;
            private int outlet;
            private String setItemName;
            /**
             * Its accessors are getTittle and setTittle, spelled the same way as the field, so any
             * mapping by property name must use that spelling.
             */
            private String tittle;

            public String getTittle() {
                return tittle;
            }

            public void setTittle(String tittle) {
                this.tittle = tittle;
            }

            public String getCompetitionDate() {
                return competitionDate;
            }

            public void setCompetitionDate(String competitionDate) {
                this.competitionDate = competitionDate;
            }

            public String getCompetitionTime() {
                return competitionTime;
            }

            public void setCompetitionTime(String competitionTime) {
                this.competitionTime = competitionTime;
            }

            public String getDanceStyle() {
                return danceStyle;
            }

            public void setDanceStyle(String danceStyle) {
                this.danceStyle = danceStyle;
            }

            public int getGrouping() {
                return grouping;
            }

            public void setGrouping(int grouping) {
                this.grouping = grouping;
            }

            public int getLogarithm() {
                return logarithm;
            }

            public void setLogarithm(int logarithm) {
                this.logarithm = logarithm;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getOutlet() {
                return outlet;
            }

            public void setOutlet(int outlet) {
                this.outlet = outlet;
            }

            public String getSetItemName() {
                return setItemName;
            }

            public void setSetItemName(String setItemName) {
                this.setItemName = setItemName;
            }
        }
    }
}
