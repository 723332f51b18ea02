/*
 * Holds the account data returned after registration in public string and int fields; toString
 * prints every field except logoUrl.
 */
package com.velsavel.cdsf.bean;

public class RegistOk {
    /*
     * 注册成功返回参数
     *
     * */

    public String id;//公司编号
    public String userName;//用户名
    public String photos;
    public String logo;
    /**
     * integral and score are both kept as strings, and nothing here converts them to numbers.
     */
    public String integral;
    public String partner;//舞伴名称
    public String style;//组别
    public String companyStyle;//单位组别
    public String member;//组织类别
    public String phone;//手机号
    public String realName;//公司名称
    /**
     * Starts at -1, so a value of -1 means nothing has set it since construction.
     */
    public int Frealstatus = -1;
    public String score;//积分
    public String Fmobile;//法人电话
    public String logoUrl;//公司logo
    /**
     * Primitive int, so an unset id reads as 0.
     */
    public int ids;//用户id  识别会员
    /**
     * Starts false and changes only when code assigns it.
     */
    public boolean islogin=false;


    @Override
    public String toString() {
        return "RegistOk{" +
                "id='" + id + '\'' +
                ", userName='" + userName + '\'' +
                ", photos='" + photos + '\'' +
                ", logo='" + logo + '\'' +
                ", integral='" + integral + '\'' +
                ", partner='" + partner + '\'' +
                ", style='" + style + '\'' +
                ", companyStyle='" + companyStyle + '\'' +
                ", member='" + member + '\'' +
                ", phone='" + phone + '\'' +
                ", realName='" + realName + '\'' +
                ", Frealstatus=" + Frealstatus +
                ", score='" + score + '\'' +
                ", Fmobile='" + Fmobile + '\'' +
                ", ids=" + ids +
                ", islogin=" + islogin +
                '}';
    }
}
