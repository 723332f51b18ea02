/*
 * Holds the tabs of the video screen. Each tab is a name string and a url string, and the list
 * stays null until setHead runs.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Tabs of the video screen.
 */
public class VideoBaseBean {

    /**
     * Callers must check this for null before building tabs from it. The getter returns this same
     * list, not a copy.
     */
    private List<HeadBean> head;

    public List<HeadBean> getHead() {
        return head;
    }

    public void setHead(List<HeadBean> head) {
        this.head = head;
    }

    /**
     * One tab of the video screen.
     */
    public static class HeadBean {

        private String tabName;
        private String url;

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
