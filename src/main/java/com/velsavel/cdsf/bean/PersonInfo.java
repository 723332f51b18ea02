/*
 * Holds one user's profile. PersonInfo wraps a single BeanStringBean, whose fields carry personal,
 * contact, dance and unit details as strings, apart from one int score. Values enter only through
 * the setters, and each field keeps Java's default until then. Both toString methods build one
 * line of text from whatever the fields hold at the time of the call, so their output changes as
 * the setters run.
 */
package com.velsavel.cdsf.bean;

/**
 * 个人信息
 */
public class PersonInfo {

    /**
     * Prints "beanString=null" when no profile has been set.
     */
    @Override
    public String toString() {
        // The concatenation calls BeanStringBean.toString on the held profile, so the output nests
        // the whole profile, as in PersonInfo{beanString=BeanStringBean{literacy='...', ...}}.
        return "PersonInfo{" +
                "beanString=" + beanString +
                '}';
    }

    /**
     * Null until setBeanString runs. The getter returns this same object, so edits through it
     * change this holder.
     */
    private BeanStringBean beanString;

    /**
     * Hands back the held object itself, or null when none has been set, so callers must check for
     * null before reading its fields.
     */
    public BeanStringBean getBeanString() {
        return beanString;
    }

    /**
     * Stores the reference as given. Passing null clears the profile, after which toString prints
     * beanString=null again.
     */
    public void setBeanString(BeanStringBean beanString) {
        this.beanString = beanString;
    }

    /**
     * Profile fields. Only integral is numeric, and weight, height and the time fields are plain
     * strings with no units or parsing.
     */
    public static class BeanStringBean {

        /**
         * Every field of this class starts as null, except integral, which starts at 0.
         */
        private String literacy;
        /**
         * sex is a String, and no set of allowed values is enforced here.
         */
        private String sex;
        /**
         * phone is kept as free text, with no format check in setPhone.
         */
        private String phone;
        private String amateurTime;

        /**
         * Prints every field, including phone, card, email, qq and weChat, so logging this object
         * writes those values in full.
         */
        @Override
        public String toString() {
            return "BeanStringBean{" +
                    "literacy='" + literacy + '\'' +
                    ", sex='" + sex + '\'' +
                    ", phone='" + phone + '\'' +
                    ", amateurTime='" + amateurTime + '\'' +
                    ", danceStyle='" + danceStyle + '\'' +
                    ", weight='" + weight + '\'' +
                    ", about='" + about + '\'' +
                    ", integral=" + integral +
                    ", id='" + id + '\'' +
                    ", enName='" + enName + '\'' +
                    ", height='" + height + '\'' +
                    ", brithday='" + brithday + '\'' +
                    ", userName='" + userName + '\'' +
                    ", card='" + card + '\'' +
                    ", recruitment='" + recruitment + '\'' +
                    ", weChat='" + weChat + '\'' +
                    ", wdsfNumber='" + wdsfNumber + '\'' +
                    ", qq='" + qq + '\'' +
                    ", political='" + political + '\'' +
                    ", personalIntroduce='" + personalIntroduce + '\'' +
                    ", professionalTime='" + professionalTime + '\'' +
                    ", loginAddress='" + loginAddress + '\'' +
                    ", school='" + school + '\'' +
                    ", email='" + email + '\'' +
                    ", company='" + company + '\'' +
                    ", realName='" + realName + '\'' +
                    ", wins='" + wins + '\'' +
                    '}';
        }

        /**
         * danceStyle is free text, and no list of allowed styles is enforced here.
         */
        private String danceStyle;
        private String weight;
        private String about;
        /**
         * Reads 0 when never set, so 0 also stands for a missing value.
         */
        private int integral;
        /**
         * A JSON string of a Guardian.
         */
        private String guardian;
        /**
         * id is a String, so compare ids with equals, not ==.
         */
        private String id;
        private String enName;
        /**
         * height and weight are strings, so compare them as text, not numbers.
         */
        private String height;

        /**
         * None of the accessors below checks, trims or converts its value. Each one reads or
         * writes its field directly.
         */
        public String getLiteracy() {
            return literacy;
        }

        public void setLiteracy(String literacy) {
            this.literacy = literacy;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAmateurTime() {
            return amateurTime;
        }

        public void setAmateurTime(String amateurTime) {
            this.amateurTime = amateurTime;
        }

        public String getDanceStyle() {
            return danceStyle;
        }

        public void setDanceStyle(String danceStyle) {
            this.danceStyle = danceStyle;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * Returns the stored text unparsed, so any reading of it as structured data has to happen
         * in the caller.
         */
        public String getGuardian() {
            return guardian;
        }

        /**
         * Stores the string without checking that it parses.
         */
        public void setGuardian(String guardian) {
            this.guardian = guardian;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * The accessor names keep the field's spelling brithday, so callers must use getBrithday
         * and setBrithday.
         */
        public String getBrithday() {
            return brithday;
        }

        public void setBrithday(String brithday) {
            this.brithday = brithday;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getRecruitment() {
            return recruitment;
        }

        public void setRecruitment(String recruitment) {
            this.recruitment = recruitment;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        /**
         * wdsfNumber is kept as a String, so leading zeros or letters in the number survive
         * exactly as set.
         */
        public String getWdsfNumber() {
            return wdsfNumber;
        }

        public void setWdsfNumber(String wdsfNumber) {
            this.wdsfNumber = wdsfNumber;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getPolitical() {
            return political;
        }

        public void setPolitical(String political) {
            this.political = political;
        }

        public String getPersonalIntroduce() {
            return personalIntroduce;
        }

        public void setPersonalIntroduce(String personalIntroduce) {
            this.personalIntroduce = personalIntroduce;
        }

        public String getProfessionalTime() {
            return professionalTime;
        }

        public void setProfessionalTime(String professionalTime) {
            this.professionalTime = professionalTime;
        }

        public String getLoginAddress() {
            return loginAddress;
        }

        public void setLoginAddress(String loginAddress) {
            this.loginAddress = loginAddress;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * wins is a String, not a count, so it holds whatever text was set and needs parsing
         * before any arithmetic.
         */
        public String getWins() {
            return wins;
        }

        public void setWins(String wins) {
            this.wins = wins;
        }

        /**
         * These fields are declared after the accessors but are ordinary instance fields like the
         * ones above.
         */
        private String brithday;
        private String userName;
        private String card;
        private String recruitment;
        private String weChat;
        private String wdsfNumber;
        private String qq;
        private String political;
        private String personalIntroduce;
        private String professionalTime;
        private String loginAddress;
        private String school;
        /**
         * setEmail does not check the format of email.
         */
        private String email;
        private String company;
        private String realName;
        /**
         * This is the last profile field. A new field here also needs an accessor pair, and a line
         * in BeanStringBean.toString if it should appear in that output.
         */
        private String wins;
    }
}
