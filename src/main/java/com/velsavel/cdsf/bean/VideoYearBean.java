package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Videos of one year, one VideoListBean per contest, with the years that can be chosen.
 */
public class VideoYearBean {

    private List<String> year;
    private List<VideoListBean> beanString;

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public List<VideoListBean> getBeanString() {
        return beanString;
    }

    public void setBeanString(List<VideoListBean> beanString) {
        this.beanString = beanString;
    }
}
