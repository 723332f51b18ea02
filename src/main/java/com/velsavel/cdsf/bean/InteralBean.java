package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * One group of the points list; imgName holds two image paths under CDSFApplication.ZS.
 */
public class InteralBean {

    private String groupName;
    private List<String> imgName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getImgName() {
        return imgName;
    }

    public void setImgName(List<String> imgName) {
        this.imgName = imgName;
    }
}
