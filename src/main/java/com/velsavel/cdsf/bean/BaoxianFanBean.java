/*
 * Holds an int Id and the Strings Result and Code under capitalized field names. The getters and
 * setters expose them as getId, getResult and getCode.
 */
package com.velsavel.cdsf.bean;

public class BaoxianFanBean {

    private int Id;
    private String Result;
    private String Code;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    @Override
    public String toString() {
        return "BaoxianFanBean{" +
                "Id=" + Id +
                ", Result='" + Result + '\'' +
                ", Code='" + Code + '\'' +
                '}';
    }
}
