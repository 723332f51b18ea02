/*
 * Pairs a public string with a public list of time strings; toString prints both, null included.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class CalendarBean {
    public String beanString;
    public List<String> time;

    @Override
    public String toString() {
        return "CalendarBean{" +
                "beanString='" + beanString + '\'' +
                ", time=" + time +
                '}';
    }
}
