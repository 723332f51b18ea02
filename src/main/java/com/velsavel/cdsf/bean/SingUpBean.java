/*
 * Holds a page of sign-up results with a string error code, page numbers and a list of ResultBean
 * entries.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class SingUpBean {

    public String errorcode;
    public int page;
    public int pageCount;
    public List<ResultBean> result;

    /**
     * Leaves out errorcode and prints the list by calling each entry's toString.
     */
    @Override
    public String toString() {
        return "SingUpBean{" +
                "page=" + page +
                ", pageCount=" + pageCount +
                ", result=" + result +
                '}';
    }

    /**
     * Static nested; its number field is a string, while ids is an int that reads as 0 when unset.
     */
    public static class ResultBean {

        public String age;
        public String id;
        public String name;
        public String number;
        public String sex;
        public String style;
        public int ids;
        public String card;

        /**
         * Omits ids, the only int field, so two entries that differ only in ids print alike.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "age='" + age + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", number='" + number + '\'' +
                    ", sex='" + sex + '\'' +
                    ", style='" + style + '\'' +
                    ", card='" + card + '\'' +
                    '}';
        }
    }
}
