/*
 * Two public strings, with the error code kept as text rather than a number.
 */
package com.velsavel.cdsf.bean;

public class CommonBean {
    public String beanString;
    public String errorcode;
}
