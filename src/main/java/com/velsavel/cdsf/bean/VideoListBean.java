/*
 * Holds a video list response: code, id, total, date, competition name and message, plus a list of
 * video entries. Every entry field, sizes, flags and times included, is kept as a public string
 * with no accessors.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class VideoListBean {

    /**
     * code and total are ints, so they read as 0 when absent.
     */
    public int code;
    public String id;
    public int total;
    public String date;
    public String compName;
    public String message;
    public List<VideoBean> data;

    public static class VideoBean {
        public String video_id;
        public String video_unique;
        public String video_name;
        public String video_desc;
        public String is_pay;
        public String initial_size;
        public String init_pic;
        public String img;
        public String add_time;
        public String isdrm;
        public String tag;
        public String status;
        public String error_code;
        public String error_desc;
        public String video_duration;
        public String file_md5;
        public String mid;
        public String isdownload;
        public String video_browse;
        public String complete_time;
    }
}
