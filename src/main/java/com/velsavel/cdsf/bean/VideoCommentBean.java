/*
 * Holds one page of comments on a video, together with the video's like count, view count and
 * total comment count. The data nests in three levels: page, then comment (ResultBean), then reply
 * (DateBean). Each list stays null until its setter runs.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * One page of comments on a video. errorCode is a String, "0" on success; good counts the likes of
 * the video and totalNumber its views.
 */
public class VideoCommentBean {

    /**
     * The field is errorCode with a capital C, unlike errorcode in the sibling beans. Its
     * accessors are therefore getErrorCode and setErrorCode, and a call written for the other
     * spelling will not compile here.
     */
    private String errorCode;
    private int good;
    /**
     * totalNumber is a String, while good and commentCount are ints, so the view count needs
     * parsing before any arithmetic.
     */
    private String totalNumber;
    /**
     * Nothing here ties commentCount to the size of result, so the two are read separately.
     */
    private int commentCount;
    private List<ResultBean> result;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One comment. good is 0 until the user liked it, goodCount counts its likes and date holds its
     * replies.
     */
    public static class ResultBean {

        private String commentId;
        private String userName;
        private String content;
        private String photo;
        private String photoUrl;
        /**
         * good and goodCount are kept apart, and nothing here keeps them consistent. Recording a
         * new like on screen means updating both, for example good from 0 to 1 and goodCount from
         * 4 to 5.
         */
        private int good;
        private int goodCount;
        /**
         * date holds replies, not a date. It is null when never set, so check it before iterating.
         */
        private List<DateBean> date;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public List<DateBean> getDate() {
            return date;
        }

        public void setDate(List<DateBean> date) {
            this.date = date;
        }

        /**
         * One reply to a comment.
         */
        public static class DateBean {

            private String userName;
            private String content;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
