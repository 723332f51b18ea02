/*
 * Lists a contest's set items under an integer status. Each row has a string id, an int count of
 * the couples entered, the dance and the item name.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Set items of a contest. errorcode is an int, 0 on success.
 */
public class GroupeListBean {

    private int errorcode;
    private List<GroupeBeanStringBean> beanString;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<GroupeBeanStringBean> getBeanString() {
        return beanString;
    }

    public void setBeanString(List<GroupeBeanStringBean> beanString) {
        this.beanString = beanString;
    }

    /**
     * One set item of a contest; number counts the couples entered in it.
     */
    public static class GroupeBeanStringBean {

        /**
         * This is a string id, so compare it with equals.
         */
        private String id;
        /**
         * The count is primitive, so an unset count reads as 0, which looks the same as an item
         * with no couples entered.
         */
        private int number;
        private String dance;
        private String itemsName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getDance() {
            return dance;
        }

        public void setDance(String dance) {
            this.dance = dance;
        }

        public String getItemsName() {
            return itemsName;
        }

        public void setItemsName(String itemsName) {
            this.itemsName = itemsName;
        }
    }
}
