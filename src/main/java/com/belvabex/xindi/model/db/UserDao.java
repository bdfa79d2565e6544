/*
 * Works with a SQLite table named contactinfo that holds a memo name and a head URL per row.
 * Delete, update and both lookups select rows by hyfuid. Each method gets a database from the
 * helper built in the constructor, runs one insert, delete, update or single-column query, and
 * closes the database before it returns. No connection is held between calls, and no call depends
 * on another having run first.
 */
package com.belvabex.xindi.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserDao {

    private MyDBHelper mMyDBHelper;

    public UserDao(Context context) {
        mMyDBHelper = new MyDBHelper(context);
    }

    /**
     * 插入数据
     *
     * @return 返回插入行的id
     */
    public long addDate(String hyfuid, String memoname, String headUrl) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("hyfuid", hyfuid);
        values.put("memoname", memoname);
        values.put("headUrl", headUrl);
        // insert returns the new row id, or -1 if the insert fails, and that value is returned
        // unchanged.
        long insertResult = db.insert("contactinfo", null, values);
        db.close();
        return insertResult;
    }

    /**
     * 删除数据
     *
     * @return 返回删除的行数
     */
    public int deleteDate(String hyfuid, String memoname, String headUrl) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        // Rows are matched on hyfuid through a bound ? argument. The result is the number of rows
        // removed, which is 0 when nothing matched.
        int deleteResult = db.delete("contactinfo", "hyfuid=?", new String[]{hyfuid});
        db.close();
        return deleteResult;
    }

    /**
     * 更新昵称和头像
     */
    public int updateData(String hyfuid, String memoname, String headUrl) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("memoname", memoname);
        values.put("headUrl", headUrl);
        // Sets memoname and headUrl on every row with this hyfuid and returns how many rows
        // changed. It never inserts, so an unknown hyfuid returns 0 and leaves the table as it
        // was.
        int updateResult = db.update("contactinfo", values, "hyfuid=?", new String[]{hyfuid});
        db.close();
        return updateResult;
    }

    /**
     * 查询昵称
     */
    public String alterNickName(String hyfuid) {
        String nickName = null;
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.query("contactinfo", new String[]{"memoname"},
                "hyfuid=?", new String[]{hyfuid}, null, null, null);
        // Reads only the first row the cursor yields. With no match, nickName stays null. If
        // several rows share the hyfuid, the rest are ignored, and since no order is given, which
        // row comes first is not fixed.
        if (cursor.moveToNext()){
            nickName = cursor.getString(0);
        }
        // The value is copied out first, then the cursor is closed before the database, because
        // reading the cursor needs the database still open.
        cursor.close();
        db.close();
        return nickName;
    }

    /**
     * 查询头像
     */
    public String alterHeadUrl(String hyfuid) {
        String headUrl = null;
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.query("contactinfo", new String[]{"headUrl"},
                "hyfuid=?", new String[]{hyfuid}, null, null, null);
        // Same rule as the name lookup: first row only, and null when no row has this hyfuid.
        if (cursor.moveToNext()){
            headUrl = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return headUrl;
    }
}
