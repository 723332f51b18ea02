package com.velsavel.cdsf.bean;

/**
 * One entry of the reply to saving sign-up athletes; result is "true" on success, otherwise number
 * and setName name a clash.
 */
public class SingUpSaveBean {

    private String result;
    private String number;
    private String setName;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }
}
