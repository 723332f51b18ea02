package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Set items a unit applied for one user. errorcode is a String, "0" on success.
 */
public class PersonApplyDataBean {

    private String errorcode;
    private String companyName;
    private List<BeanStringBean> beanString;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<BeanStringBean> getBeanString() {
        return beanString;
    }

    public void setBeanString(List<BeanStringBean> beanString) {
        this.beanString = beanString;
    }

    /**
     * One applied set item; userName holds the names of the couple separated by a comma.
     */
    public static class BeanStringBean {

        private String userName;
        private String setItemName;
        private String dance;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSetItemName() {
            return setItemName;
        }

        public void setSetItemName(String setItemName) {
            this.setItemName = setItemName;
        }

        public String getDance() {
            return dance;
        }

        public void setDance(String dance) {
            this.dance = dance;
        }
    }
}
