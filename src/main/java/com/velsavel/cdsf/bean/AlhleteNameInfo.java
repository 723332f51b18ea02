/*
 * Wraps the name, logo and age of one athlete found by user id. Unlike AlhleteName it carries no
 * errorcode, so the bean gives no status of its own, and a null beanString means no athlete was
 * filled in.
 */
package com.velsavel.cdsf.bean;

/**
 * One athlete looked up by user id; beanString is a single object, not a list.
 */
public class AlhleteNameInfo {

    private BeanStringBean beanString;

    public BeanStringBean getBeanString() {
        return beanString;
    }

    public void setBeanString(BeanStringBean beanString) {
        this.beanString = beanString;
    }

    public static class BeanStringBean {

        private String realName;
        private String logo;
        /**
         * An unset age reads as 0.
         */
        private int age;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
