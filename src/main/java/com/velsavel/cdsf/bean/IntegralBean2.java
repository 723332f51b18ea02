package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Titles of the points screen. errorcode is a String, "0" on success.
 */
public class IntegralBean2 {

    private String errorcode;
    private List<String> year;
    private IntegralPageBean integralPage;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public IntegralPageBean getIntegralPage() {
        return integralPage;
    }

    public void setIntegralPage(IntegralPageBean integralPage) {
        this.integralPage = integralPage;
    }

    /**
     * groupName holds one tab per group; events one row per points category, shared by every group:
     * its name, icon link, label ("a-b" shows "a (b)") and type (1 to 6, the type the points list
     * asks for); danceType the two dance types (standard, latin).
     */
    public static class IntegralPageBean {

        private List<String> groupName;
        private List<List<String>> events;
        private List<String> danceType;

        public List<String> getGroupName() {
            return groupName;
        }

        public void setGroupName(List<String> groupName) {
            this.groupName = groupName;
        }

        public List<List<String>> getEvents() {
            return events;
        }

        public void setEvents(List<List<String>> events) {
            this.events = events;
        }

        public List<String> getDanceType() {
            return danceType;
        }

        public void setDanceType(List<String> danceType) {
            this.danceType = danceType;
        }
    }
}
