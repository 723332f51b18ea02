/*
 * Holds one contest's name, id and the start and end dates of its application and contest periods
 * as raw strings in public fields, with no accessors or checks.
 */
package com.velsavel.cdsf.bean;

public class CurrentContestBean{
        public String name;
        public String id;
        public String applicantsEndDate;//申报结束时间
        public String applicantsStartDate;//申报开始时间
        public String endDate;//竞赛结束时间
        public String startDate;//竞赛开始时间

    /**
     * Prints every field, and a null field shows as the text null.
     */
    @Override
    public String toString() {
        return "CurrentContestBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", applicantsEndDate='" + applicantsEndDate + '\'' +
                ", applicantsStartDate='" + applicantsStartDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startDate='" + startDate + '\'' +
                '}';
    }
}
