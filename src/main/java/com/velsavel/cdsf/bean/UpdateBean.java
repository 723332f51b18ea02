/*
 * Mutable holder for update information: text content, download and patch URLs, an APK name,
 * update and patch numbers, a patch version and an integer version number. Each value has a getter
 * and setter named after its upper-case field.
 */
package com.velsavel.cdsf.bean;

@SuppressWarnings("unused")
public class UpdateBean {



    private String PATCH_URL;
    private String CONTENT;
    private String DOWNLOAD_URL;
    private String NAME_APK;
    private String UPDATE_NO;
    private String UPDATE_PATCH_NO;
    /**
     * The only numeric field, so it reads as 0 when unset, while the string fields read as null.
     */
    private int VERSION_NUMBER;
    private String VERSION_PATCH;


    public String getUPDATE_PATCH_NO() {
        return UPDATE_PATCH_NO;
    }

    public void setUPDATE_PATCH_NO(String value) {
        this.UPDATE_PATCH_NO = value;
    }

    public String getVERSION_PATCH() {
        return VERSION_PATCH;
    }

    public void setVERSION_PATCH(String value) {
        this.VERSION_PATCH = value;
    }

    public String getPATCH_URL() {
        return PATCH_URL;
    }

    public void setPATCH_URL(String value) {
        this.PATCH_URL = value;
    }


    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String value) {
        this.CONTENT = value;
    }

    public String getDOWNLOAD_URL() {
        return DOWNLOAD_URL;
    }

    public void setDOWNLOAD_URL(String value) {
        this.DOWNLOAD_URL = value;
    }

    public String getNAME_APK() {
        return NAME_APK;
    }

    public void setNAME_APK(String value) {
        this.NAME_APK = value;
    }

    public String getUPDATE_NO() {
        return UPDATE_NO;
    }

    public void setUPDATE_NO(String value) {
        this.UPDATE_NO = value;
    }

    public int getVERSION_NUMBER() {
        return VERSION_NUMBER;
    }

    public void setVERSION_NUMBER(int value) {
        this.VERSION_NUMBER = value;
    }

    /**
     * Prints only five of the eight fields. The patch URL, patch number and patch version are left
     * out, so log output from it shows nothing about patches.
     */
    @Override
    public String toString() {
        return "UpdateBean{" +
                "CONTENT='" + CONTENT + '\'' +
                ", DOWNLOAD_URL='" + DOWNLOAD_URL + '\'' +
                ", NAME_APK='" + NAME_APK + '\'' +
                ", UPDATE_NO='" + UPDATE_NO + '\'' +
                ", VERSION_NUMBER=" + VERSION_NUMBER +
                '}';
    }
}
