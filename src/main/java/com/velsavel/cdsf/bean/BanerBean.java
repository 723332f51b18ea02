/*
 * Serializable holder with a live image, a status, a video id and key, an int start flag, a uuid
 * and a total number. It also keeps a contest list, a list of image strings and a list of
 * ImgUrlBean entries. ImgUrlBean is Serializable too, but Java serialization of the whole object
 * also needs every ContestBean in comlist to be serializable. Without a declared serialVersionUID,
 * the runtime computes one from the class shape. Adding or removing fields therefore changes that
 * id and stops older serialized copies from loading.
 */
package com.velsavel.cdsf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Banner图片
 */
public class BanerBean implements Serializable {
    private String liveimg;
    private String status;
    private String videoid;
    /**
     * An int that defaults to 0 when unset.
     */
    private int startVideo;
    private String uuid;
    private String videoUnique;
    /**
     * Kept as a String, so numeric use needs parsing.
     */
    private String totalNumber;

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getLiveimg() {
        return liveimg;
    }

    public void setLiveimg(String liveimg) {
        this.liveimg = liveimg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public List<CurrentActivity2Bean.ContestBean> getComlist() {
        return comlist;
    }

    public void setComlist(List<CurrentActivity2Bean.ContestBean> comlist) {
        this.comlist = comlist;
    }

    /**
     * Null until set, like the other lists here; getters return the same list object that was set.
     */
    private List<CurrentActivity2Bean.ContestBean> comlist;
    private List<ImgUrlBean> imgUrl;

    public List<String> getImgG() {
        return imgG;
    }

    public void setImgG(List<String> imgG) {
        this.imgG = imgG;
    }

    private List<String> imgG;

    public List<ImgUrlBean> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<ImgUrlBean> imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * One entry made of id, image and link strings, an int tag, pay and status strings, a name and
     * a unique key.
     */
    public static class ImgUrlBean implements Serializable{
        private String competitionId;
        private String img;
        private String lsid;
        private int tag;
        private String url;
        private String videoid;
        private String id;
        private String ispay;//视频是否支付了
        private String videoName;

        public String getVideoUnique() {
            return videoUnique;
        }

        public void setVideoUnique(String videoUnique) {
            this.videoUnique = videoUnique;
        }

        /**
         * Separate from the outer BanerBean videoUnique; setting one does not change the other.
         */
        private String videoUnique;
        private String status;

        @Override
        public String toString() {
            return "ImgUrlBean{" +
                    "competitionId='" + competitionId + '\'' +
                    ", img='" + img + '\'' +
                    ", lsid='" + lsid + '\'' +
                    ", tag=" + tag +
                    ", url='" + url + '\'' +
                    ", videoid='" + videoid + '\'' +
                    ", ispay='" + ispay + '\'' +
                    '}';
        }
        public String getVideoName() {
            return videoName;
        }
        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public String getCompetitionId() {
            return competitionId;
        }

        public void setCompetitionId(String competitionId) {
            this.competitionId = competitionId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLsid() {
            return lsid;
        }

        public void setLsid(String lsid) {
            this.lsid = lsid;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public int getStartVideo() {
        return startVideo;
    }

    public void setStartVideo(int startVideo) {
        this.startVideo = startVideo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVideoUnique() {
        return videoUnique;
    }

    public void setVideoUnique(String videoUnique) {
        this.videoUnique = videoUnique;
    }

    @Override
    public String toString() {
        return "BanerBean{" +
                "liveimg='" + liveimg + '\'' +
                ", status='" + status + '\'' +
                ", videoid='" + videoid + '\'' +
                ", startVideo=" + startVideo +
                ", uuid='" + uuid + '\'' +
                ", videoUnique='" + videoUnique + '\'' +
                ", comlist=" + comlist +
                ", imgG=" + imgG +
                ", imgUrl=" + imgUrl +
                '}';
    }
}
