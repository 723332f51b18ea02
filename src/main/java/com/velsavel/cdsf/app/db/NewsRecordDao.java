/*
 * Wraps the ORMLite Dao for NewsRecord, taken from the shared DatabaseHelper, and offers insert,
 * update and a query builder to callers.
 */
package com.velsavel.cdsf.app.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public class NewsRecordDao {
    private Context context;
    private DatabaseHelper databaseHelper;
    /**
     * Stays null if getDao throws in the constructor, so every later method would then throw
     * NullPointerException.
     */
    private Dao<NewsRecord, Integer> newsDao;

    public NewsRecordDao(Context context) {
        this.context = context;
        databaseHelper = DatabaseHelper.getInstance(context);
        try
        {
            newsDao = databaseHelper.getDao(NewsRecord.class);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Passes SQLException on to the caller, while updateRecord catches it and only prints the
     * stack trace.
     */
    public void addRecord(NewsRecord newsRecord) throws SQLException {
            newsDao.create(newsRecord);
    }
    public void updateRecord(NewsRecord newsRecord){
        try {
            newsDao.update(newsRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new builder each call; callers build the where clause and run the query
     * themselves.
     */
    public QueryBuilder<NewsRecord,Integer> getQueryBuilder(){
      return  newsDao.queryBuilder();
    }
}
