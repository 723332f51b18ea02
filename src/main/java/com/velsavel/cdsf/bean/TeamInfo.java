/*
 * Wraps one team record, a nested BeanStringBean, behind a getter and a setter. The record keeps
 * thirteen strings: style, county, companyStyle, email, contact names and phones, userName,
 * realName and city. TeamInfo.toString prints the record through the record's own toString, and
 * prints null if no record was ever set.
 */
package com.velsavel.cdsf.bean;

public class TeamInfo {

    /**
     * Stays null until setBeanString is called; getBeanString returns it as is, so callers must
     * check for null.
     */
    private BeanStringBean beanString;

    public BeanStringBean getBeanString() {
        return beanString;
    }

    @Override
    public String toString() {
        return "TeamInfo{" +
                "beanString=" + beanString +
                '}';
    }

    /**
     * Replaces the record outright; nothing is merged with the previous one.
     */
    public void setBeanString(BeanStringBean beanString) {
        this.beanString = beanString;
    }

    /**
     * Static nested, so a record can be built without a TeamInfo instance.
     */
    public static class BeanStringBean {
        /**
         * Every field is a string, so phone values keep any leading zero or plus sign, and no
         * format is checked.
         */
        private String style;
        private String county;
        private String companyStyle;

        /**
         * Prints twelve of the thirteen fields and leaves out companyStyle.
         */
        @Override
        public String toString() {
            return "BeanStringBean{" +
                    "style='" + style + '\'' +
                    ", county='" + county + '\'' +
                    ", email='" + email + '\'' +
                    ", coach='" + coach + '\'' +
                    ", leader='" + leader + '\'' +
                    ", userName='" + userName + '\'' +
                    ", realName='" + realName + '\'' +
                    ", adminsPhone='" + adminsPhone + '\'' +
                    ", admins='" + admins + '\'' +
                    ", coachPhone='" + coachPhone + '\'' +
                    ", leaderPhones='" + leaderPhones + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }

        /**
         * These accessors sit between groups of field declarations; the fields below are ordinary
         * instance fields, and their place in the class changes nothing.
         */
        public String getCompanyStyle() {
            return companyStyle;
        }

        public void setCompanyStyle(String companyStyle) {
            this.companyStyle = companyStyle;
        }

        /**
         * Each of these stays null until its setter runs.
         */
        private String email;
        private String coach;
        private String leader;
        private String userName;
        private String realName;
        private String adminsPhone;
        private String admins;
        private String coachPhone;
        /**
         * Named in the plural but held as a single string, and nothing here splits it.
         */
        private String leaderPhones;
        private String city;

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }



        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCoach() {
            return coach;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public String getLeader() {
            return leader;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAdminsPhone() {
            return adminsPhone;
        }

        public void setAdminsPhone(String adminsPhone) {
            this.adminsPhone = adminsPhone;
        }

        public String getAdmins() {
            return admins;
        }

        public void setAdmins(String admins) {
            this.admins = admins;
        }

        public String getCoachPhone() {
            return coachPhone;
        }

        public void setCoachPhone(String coachPhone) {
            this.coachPhone = coachPhone;
        }

        public String getLeaderPhones() {
            return leaderPhones;
        }

        public void setLeaderPhones(String leaderPhones) {
            this.leaderPhones = leaderPhones;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
