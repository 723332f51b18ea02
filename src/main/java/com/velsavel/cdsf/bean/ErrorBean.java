/*
 * Holds a single public string field, beanString, with no behaviour.
 */
package com.velsavel.cdsf.bean;

public class ErrorBean {
    public String beanString;
}
