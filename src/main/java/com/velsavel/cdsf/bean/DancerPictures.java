/*
 * Lists the contests that have pictures under an integer status; each row gives the contest id,
 * date and name and its first small pictures. It follows the shape of DanceDesBean's rows, but
 * adds an id and has only listImgA. Its classes are not Serializable, so these rows cannot be
 * passed whole through an Intent the way DanceDesBean's rows are.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Contests that have pictures. errorcode is an int, 0 on success.
 */
public class DancerPictures {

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
     * One contest of the dancer-style list with its first pictures.
     */
    public static class BeanStringBean {

        /**
         * This is the contest id as a string; DanceDesBean rows carry no id, so among the picture
         * beans it appears only here.
         */
        private String id;
        private String date;
        private String compName;
        /**
         * The picture list may be null or short, so check its size before indexing it.
         */
        private List<ListImgABean> listImgA;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        /**
         * url is a path under CDSFApplication.ZS.
         */
        public static class ListImgABean {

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
