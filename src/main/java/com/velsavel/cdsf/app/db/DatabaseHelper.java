/*
 * Opens the SQLite database cdsf.db through OrmLite and keeps one helper per application context.
 * getInstance replaces the cached helper whenever it is given a context whose application context
 * differs from the cached one. onCreate builds the NewsRecord table. onUpgrade drops that table
 * and builds it again, so any stored rows are lost when the version changes.
 */
package com.velsavel.cdsf.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The local database that keeps which news and messages have been read (table news_list).
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "cdsf.db";
    /**
     * Raising this number makes the framework call onUpgrade on existing installs, and onUpgrade
     * discards every stored NewsRecord row.
     */
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;
    private final Context appContext;

    private DatabaseHelper(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /** One helper per application: a new application (as each test has) gets its own. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The contexts are compared by reference, so any other application context yields a fresh
        // helper in place of the cached one.
        if (instance == null || instance.appContext != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, NewsRecord.class);
        } catch (SQLException e) {
            // The callback cannot throw the checked SQLException, so it is wrapped unchecked and
            // the database creation fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors such as a missing table, so the drop goes through even
            // if the table was never created.
            TableUtils.dropTable(connectionSource, NewsRecord.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // The table is rebuilt with the same schema a fresh install gets.
        onCreate(database, connectionSource);
    }
}
