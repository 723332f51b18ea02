package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Contest history of a user or team for one year, with the years that can be chosen.
 */
public class Competion {

    private List<String> year;
    private List<BeanStringBean> beanString;

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public List<BeanStringBean> getBeanString() {
        return beanString;
    }

    public void setBeanString(List<BeanStringBean> beanString) {
        this.beanString = beanString;
    }

    /**
     * One contest in the history; status true means its results are out, false that its schedule
     * is shown.
     */
    public static class BeanStringBean {

        private String id;
        private String cname;
        private String companyApplicationId;
        private boolean status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCompanyApplicationId() {
            return companyApplicationId;
        }

        public void setCompanyApplicationId(String companyApplicationId) {
            this.companyApplicationId = companyApplicationId;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
