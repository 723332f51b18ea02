package com.velsavel.cdsf.bean;

/**
 * Status of one live video. errorcode is an int, 0 on success; startVideo is 1 when the live has
 * ended and its recording plays on demand (VideoLiveDataAdapter then opens VodActivity).
 */
public class LiveStatus {

    private int errorcode;
    private int startVideo;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public int getStartVideo() {
        return startVideo;
    }

    public void setStartVideo(int startVideo) {
        this.startVideo = startVideo;
    }
}
