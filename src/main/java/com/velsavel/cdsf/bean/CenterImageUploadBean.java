/*
 * Public fields for an upload result, an int error code, a string and a logo URL, all printed by
 * toString.
 */
package com.velsavel.cdsf.bean;

/**
 * 公司中心上传图片的Bean
 */
public class CenterImageUploadBean {
    /**
     * Defaults to 0 until assigned.
     */
    public int errorcode;
    public String beanString;
    public String logoUrl;

    @Override
    public String toString() {
        return "CenterImageUploadBean{" +
                "errorcode=" + errorcode +
                ", beanString='" + beanString + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                '}';
    }
}
