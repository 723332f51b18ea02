/*
 * Maps each row of the ORMLite table news_list to an object with a generated long id in column
 * new_time, a news id, a contest id and an int state.
 */
package com.velsavel.cdsf.app.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "news_list")
public class NewsRecord {
    /**
     * generatedId = true makes ORMLite treat this column as the row id that the database fills in
     * on create.
     */
    @DatabaseField(generatedId = true, columnName = "new_time")
    private long newTime;
    @DatabaseField(columnName = "news_id")
    private String newsId;
    @DatabaseField(columnName = "contest_id",defaultValue = "")
    private String contestId;
    @DatabaseField(columnName = "state")
    private int newsState;

    public void setNewsState(int newsState){
        this.newsState=newsState;
    }
    /**
     * ORMLite builds instances through this no-argument constructor when it reads rows back.
     */
    public NewsRecord() {
        // need a no-argument constructor
    }
    public NewsRecord(String contestId,String newId,int newsState,long newTime){
        this.contestId=contestId;
        this.newsId=newId;
        this.newsState=newsState;
        this.newTime=newTime;
    }
}
