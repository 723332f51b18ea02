/*
 * Holds one page of news items together with paging counts and a hasNext flag, all in public
 * fields.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

public class NewsBean {

    public int errorcode;
    public int tatalPages;
    public int totalCount;
    public int nextPage;
    public boolean hasNext;
    public int pageSize;

    public List<News> result;

    /**
     * Inner and not static, so a News can only be created through an enclosing NewsBean instance.
     */
    public class News{

        public String content;
        public String createDate;
        public String id;
        public String img;
        public String style;
        public String title;
        public String title1;
        public String competitionId;
    }
}
