/*
 * Holds one page of videos as a list of ResultBean entries. Each entry carries the video's unique
 * string, name, duration, image, pay flag and view count, all as strings. The class holds no page
 * number or total, so paging state must be kept outside it.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * One page of the videos of a contest or of a search.
 */
public class VideoListBean2 {

    /**
     * Null until setResult runs. The getter returns this same list, not a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One video; is_pay "1" marks a paid video.
     */
    public static class ResultBean {

        private String video_unique;
        private String video_name;
        /**
         * video_duration is text, so its format is whatever was set, and it must be parsed before
         * any time arithmetic.
         */
        private String video_duration;
        private String img;
        private String is_pay;
        private String video_browse;

        public String getVideo_unique() {
            return video_unique;
        }

        public void setVideo_unique(String video_unique) {
            this.video_unique = video_unique;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(String video_duration) {
            this.video_duration = video_duration;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getVideo_browse() {
            return video_browse;
        }

        public void setVideo_browse(String video_browse) {
            this.video_browse = video_browse;
        }
    }
}
