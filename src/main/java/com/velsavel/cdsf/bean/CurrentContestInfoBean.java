/*
 * Holds the header details of one contest: a string status, name, image, address, contest dates,
 * application window and yzCard. Every field is a String, so an unset field is null rather than a
 * numeric default. The dates must be parsed before they can be compared, for example to test
 * whether today falls between applicantsStartDate and applicantsEndDate.
 */
package com.velsavel.cdsf.bean;

/**
 * Top information of one contest. errorcode is "0" on success.
 */
public class CurrentContestInfoBean {

    /**
     * Errorcode is a String here, so success is "0".equals(errorcode), unlike the int errorcode of
     * the list beans.
     */
    private String errorcode;
    private String name;
    private String img;
    private String address;
    /**
     * The contest dates are separate from the application window below, so the two pairs need not
     * match.
     */
    private String startDate;
    private String endDate;
    private String applicantsStartDate;
    private String applicantsEndDate;
    private String yzCard;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getApplicantsStartDate() {
        return applicantsStartDate;
    }

    public void setApplicantsStartDate(String applicantsStartDate) {
        this.applicantsStartDate = applicantsStartDate;
    }

    public String getApplicantsEndDate() {
        return applicantsEndDate;
    }

    public void setApplicantsEndDate(String applicantsEndDate) {
        this.applicantsEndDate = applicantsEndDate;
    }

    public String getYzCard() {
        return yzCard;
    }

    public void setYzCard(String yzCard) {
        this.yzCard = yzCard;
    }
}
