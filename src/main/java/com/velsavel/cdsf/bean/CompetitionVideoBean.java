/*
 * Holds a competition video entry with logo, status and video id, plus a private list of
 * competitions, each with its own application and event date ranges.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class CompetitionVideoBean {
    public String logo;
    public String status;
    public String videoid;

    private List<ComlistBean> comlist;

    public static class ComlistBean{
        public String applicantsEndDate;
        public String applicantsStartDate;
        public String endDate;
        public String id;
        public String name;
        public String startDate;
    }
}
