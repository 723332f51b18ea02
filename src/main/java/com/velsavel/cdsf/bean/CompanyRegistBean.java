/*
 * Holds company registration data as private fields with getters and setters. It carries
 * beanString, errorcode, IS_SUBMIT, MSG and companyApplicationId. It also holds names and phones
 * for admins, coach and leader, a company name and style, a dance type, and min and max numbers.
 * Nothing checks or links the values; minNumber may exceed maxNumber, and both default to 0.
 * toString prints every field except minNumber and maxNumber.
 */
package com.velsavel.cdsf.bean;

/**
 *公司注册的json
 */
public class CompanyRegistBean {

    private String beanString;
    /**
     * A String here, while ApplyDataBean keeps errorcode as an int, so compare it as text.
     */
    private String errorcode;
    private String companyApplicationId;
    private String admins;
    /**
     * Uppercase names are kept as they are, and the accessors getIS_SUBMIT and getMSG follow them.
     */
    private String IS_SUBMIT;
    private String MSG;

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * Plain ints with no range check; both stay 0 until set.
     */
    private int minNumber;
    private int maxNumber;

    public String getDanceType() {
        return danceType;
    }

    public void setDanceType(String danceType) {
        this.danceType = danceType;
    }

    private String danceType;

    public String getIS_SUBMIT() {
        return IS_SUBMIT;
    }

    public void setIS_SUBMIT(String IS_SUBMIT) {
        this.IS_SUBMIT = IS_SUBMIT;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getBeanString() {
        return beanString;
    }

    public void setBeanString(String beanString) {
        this.beanString = beanString;
    }

    public String getCompanyApplicationId() {
        return companyApplicationId;
    }

    public void setCompanyApplicationId(String companyApplicationId) {
        this.companyApplicationId = companyApplicationId;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getAdmins() {
        return admins;
    }

    public void setAdmins(String admins) {
        this.admins = admins;
    }

    public String getAdminsPhone() {
        return adminsPhone;
    }

    public void setAdminsPhone(String adminsPhone) {
        this.adminsPhone = adminsPhone;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getCoachPhone() {
        return coachPhone;
    }

    public void setCoachPhone(String coachPhone) {
        this.coachPhone = coachPhone;
    }

    public String getCompanyStyle() {
        return companyStyle;
    }

    public void setCompanyStyle(String companyStyle) {
        this.companyStyle = companyStyle;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These fields are declared after their accessors; field order has no effect on behaviour.
     */
    private String adminsPhone;
    private String coach;
    private String coachPhone;
    private String companyStyle;
    private String leader;
    private String leaderPhone;
    private String name;

    @Override
    public String toString() {
        return "CompanyRegistBean{" +
                "IS_SUBMIT='" + IS_SUBMIT + '\'' +
                ", MSG='" + MSG + '\'' +
                ", beanString='" + beanString + '\'' +
                ", companyApplicationId='" + companyApplicationId + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", admins='" + admins + '\'' +
                ", adminsPhone='" + adminsPhone + '\'' +
                ", coach='" + coach + '\'' +
                ", coachPhone='" + coachPhone + '\'' +
                ", companyStyle='" + companyStyle + '\'' +
                ", leader='" + leader + '\'' +
                ", leaderPhone='" + leaderPhone + '\'' +
                ", name='" + name + '\'' +
                ", danceType='" + danceType + '\'' +
                '}';
    }
}
