/*
 * Holds one page of a video tab: a status code and a DataBean that splits the content into
 * on-demand videos (ResultBean) and live videos (DataLiveBean). The two lists are independent, and
 * either can be null or empty without the other. Counts and flags are kept as strings, except the
 * int like counts named good.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * One page of a video tab. errorcode is a String, "0" on success.
 */
public class VideoDataBean {

    /**
     * Test it with "0".equals(getErrorcode()), so that a null code counts as failure instead of
     * throwing.
     */
    private String errorcode;
    /**
     * data is null until setData runs, so check it before calling getResult or getLive.
     */
    private DataBean data;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * result holds on-demand videos and live holds live videos.
     */
    public static class DataBean {

        private List<ResultBean> result;
        private List<DataLiveBean> live;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public List<DataLiveBean> getLive() {
            return live;
        }

        public void setLive(List<DataLiveBean> live) {
            this.live = live;
        }

        /**
         * One on-demand video.
         */
        public static class ResultBean {

            /**
             * The underscore names carry into the accessors, for example getVideo_unique and
             * getIs_pay.
             */
            private String video_unique;
            private String video_name;
            private String img;
            /**
             * is_pay is a String flag, so test it with equals, not as a boolean.
             */
            private String is_pay;
            private String compName;
            /**
             * video_browse is text, so a view count needs parsing before it is compared. As
             * strings, "10" sorts before "9".
             */
            private String video_browse;
            /**
             * good is an int and reads 0 when it was never set.
             */
            private int good;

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

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }
        }

        /**
         * One live video. status "预告" marks an announced live; the images are paths under
         * CDSFApplication.ZS.
         */
        public static class DataLiveBean {

            /**
             * videoId and uniqueId are two separate ids held side by side, and neither is derived
             * from the other here.
             */
            private String videoId;
            private String uniqueId;
            private String compName;
            /**
             * Compare status with equals, for example "预告".equals(getStatus()), since == on
             * strings tests identity, not content.
             */
            private String status;
            /**
             * Both image fields are stored exactly as given; this class adds no prefix to them.
             */
            private String posterImg;
            private String detailsImg;
            /**
             * totalNumber is a String here too, while good below is an int.
             */
            private String totalNumber;
            private int good;

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public void setUniqueId(String uniqueId) {
                this.uniqueId = uniqueId;
            }

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPosterImg() {
                return posterImg;
            }

            public void setPosterImg(String posterImg) {
                this.posterImg = posterImg;
            }

            public String getDetailsImg() {
                return detailsImg;
            }

            public void setDetailsImg(String detailsImg) {
                this.detailsImg = detailsImg;
            }

            public String getTotalNumber() {
                return totalNumber;
            }

            public void setTotalNumber(String totalNumber) {
                this.totalNumber = totalNumber;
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
