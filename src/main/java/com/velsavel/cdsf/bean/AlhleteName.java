/*
 * Carries a team's athletes under an integer status. Each row holds a string cdsf id and an
 * integer mall id, plus name, partner, dance style, phone, logo, sex and age. Unlike
 * AchievementsBean, errorcode here is an int, so success is tested with == 0 and the two beans
 * cannot share one status check.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Athletes of a team. errorcode is an int, 0 on success.
 */
public class AlhleteName {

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
     * One athlete of a team. id is the cdsf user id, ids the mall user id; sex is "1" for male.
     */
    public static class BeanStringBean {

        /**
         * The two ids differ in type: id is a String and ids below is an int. A missing id is
         * therefore null, while a missing ids reads as 0.
         */
        private String id;
        private int ids;
        private String realName;
        private String partner;
        private String danceStyle;
        private String phone;
        private String logo;
        /**
         * Sex is a String, so the male test is "1".equals(sex), which also copes with null. Using
         * == would compare references.
         */
        private String sex;
        /**
         * Age is primitive, so an unset age reads as 0, not null.
         */
        private int age;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIds() {
            return ids;
        }

        public void setIds(int ids) {
            this.ids = ids;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getDanceStyle() {
            return danceStyle;
        }

        public void setDanceStyle(String danceStyle) {
            this.danceStyle = danceStyle;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
