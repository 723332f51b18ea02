/*
 * Public result and str strings plus a list of SetProjectBean. toString prints all three, the list
 * through each element's own toString.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class SetProjectResult {
    public String result;
    public String str;
    public List<SetProjectBean> itemList;

    @Override
    public String toString() {
        return "SetProjectResult{" +
                "result='" + result + '\'' +
                ", str='" + str + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
