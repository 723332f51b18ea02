/*
 * Holds one error code, kept as a string, and prints it through toString.
 */
package com.velsavel.cdsf.bean;

public class HuifuBean {

    public String errorcode;

    @Override
    public String toString() {
        return "HuifuBean{" +
                "errorcode='" + errorcode + '\'' +
                '}';
    }
}
