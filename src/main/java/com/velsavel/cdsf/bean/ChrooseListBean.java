/*
 * Models the related-videos payload: a data object with a page count, on-demand videos in result
 * and live videos in live. The two lists have different shapes. On-demand items are keyed by
 * video_unique and carry their name, time, image, pay flag, contest name and view count, all as
 * strings. Live items are keyed by videoId and carry a poster path and an int good count. A list
 * that is never set is null rather than empty, so check each one separately.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Related videos shown above the comments of the play screens.
 */
public class ChrooseListBean {

    /**
     * Data is null when never set, so check getData() before reaching either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * result holds on-demand videos and live holds live videos; totalPages counts the pages of
     * result.
     */
    public static class DataBean {

        /**
         * The page count is primitive, so it reads as 0 pages when never set.
         */
        private int totalPages;
        private List<ResultBean> result;
        private List<ResultLiveBean> live;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public List<ResultLiveBean> getLive() {
            return live;
        }

        public void setLive(List<ResultLiveBean> live) {
            this.live = live;
        }

        /**
         * One on-demand video of the episode list.
         */
        public static class ResultBean {

            /**
             * This is the key an on-demand video is identified by; live videos use videoId
             * instead, so one id lookup cannot serve both lists.
             */
            private String video_unique;
            private String video_name;
            private String add_time;
            private String img;
            /**
             * The pay flag is text, not a boolean, so compare it with equals rather than testing
             * it as a truth value.
             */
            private String is_pay;
            private String compName;
            /**
             * The view count is text, so parse it with Integer.parseInt before any arithmetic;
             * that call throws on null or on non-digit text.
             */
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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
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

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
            }

            public String getVideo_browse() {
                return video_browse;
            }

            public void setVideo_browse(String video_browse) {
                this.video_browse = video_browse;
            }
        }

        /**
         * One live video of the related list; posterImg is a path under CDSFApplication.ZS.
         */
        public static class ResultLiveBean {

            private String videoId;
            private String compName;
            private String posterImg;
            /**
             * Unlike video_browse this count is an int, so it can be incremented directly; it
             * reads as 0 when never set.
             */
            private int good;

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
            }

            public String getPosterImg() {
                return posterImg;
            }

            public void setPosterImg(String posterImg) {
                this.posterImg = posterImg;
            }

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }
        }
    }
}
