package com.velsavel.cdsf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pictures of one contest. errorcode is an int, 0 on success.
 */
public class DanceDesBean {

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
     * The pictures of one contest. It is passed whole through an Intent, so it and its picture
     * beans are Serializable.
     */
    public static class BeanStringBean implements Serializable {

        private String date;
        private String compName;
        private List<ListImgABean> listImgA;
        private List<ListImgBBean> listImgB;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public List<ListImgABean> getListImgA() {
            return listImgA;
        }

        public void setListImgA(List<ListImgABean> listImgA) {
            this.listImgA = listImgA;
        }

        public List<ListImgBBean> getListImgB() {
            return listImgB;
        }

        public void setListImgB(List<ListImgBBean> listImgB) {
            this.listImgB = listImgB;
        }

        /**
         * A small picture; url is a path under CDSFApplication.ZS.
         */
        public static class ListImgABean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A large picture; url is a path under CDSFApplication.ZS.
         */
        public static class ListImgBBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
