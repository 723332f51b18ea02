/*
 * Wraps one public string, beanString, and prints it through toString.
 */
package com.velsavel.cdsf.bean;

public class ForgotBean {
    public String beanString;

    @Override
    public String toString() {
        return "ForgotBean{" +
                "beanString='" + beanString + '\'' +
                '}';
    }
}
