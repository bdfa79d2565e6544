package com.belvabex.xindi.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local contact cache (chat id, remark name, avatar) used by UserDao. One row per hyfuid:
 * adding a contact that is already there replaces its row, so the latest name and avatar win.
 */
public class MyDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "contact.db";
    private static final int DB_VERSION = 1;

    public MyDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contactinfo (hyfuid TEXT UNIQUE ON CONFLICT REPLACE, memoname TEXT, headUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
