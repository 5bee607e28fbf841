/*
 * Opens search_history.db at schema version 1 and creates the records table the first time the
 * database is opened.
 */
package com.pelvavik.community.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史库：表 records(id 自增, name 搜索词)，id 越大越新。SearchActivity 负责增删查。
 */
public class SQLiteSearchOpenHelper extends SQLiteOpenHelper {

    public SQLiteSearchOpenHelper(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With autoincrement, ids are never reused after deletes, so a larger id always means a
        // newer record.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
