/*
 * Manages the app's SQLite file through SQLiteOpenHelper: it creates tables on first use, adds a
 * seeded tag table on a version change, and offers insert, count and paged query helpers by table
 * name.
 */
package com.leo.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.leo.xhy.XhyApp;

public class DB extends SQLiteOpenHelper {
    static final String name = "";
    private static final int version = 1;

    public DB(Context context) {
        super(context, XhyApp.dbfile, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        db.execSQL("CREATE TABLE tt (id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER, file_name varchar(64), title varchar(64), desc text, longitude varchar(16), latitude varchar(16), location varchar(64), sync tinyint, place_id INTEGER, qiniu_path, created INTEGER)");
        // The cache table starts with five titled rows whose data and created columns are null.
        db.execSQL("CREATE TABLE cache (id INTEGER PRIMARY KEY AUTOINCREMENT, title varchar(64), data text, created INTEGER)");
        db.execSQL("INSERT INTO cache(title) values('msg'),('discover'),('wishes'),('havebeen'),('recommend')");
    }

    // 当ver改动时更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates the tag table on any version change and seeds twelve rows with sortby 0.
        db.execSQL("CREATE TABLE tag (id INTEGER PRIMARY KEY AUTOINCREMENT, tag varchar(64),sortby INTEGER DEFAULT 0)");
        db.execSQL("INSERT INTO tag(tag) values('鼠'),('牛'),('虎'),('免'),('龙'),('蛇'),('马'),('羊'),('猴'),('鸡'),('狗'),('猪')");
    }

    public void insert(String tableName, ContentValues cv) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(tableName, null, cv);
        db.close();
    }

    public int getCount(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("Select * from " + tableName, null);
        int x = cur.getCount();
        cur.close();
        db.close();
        return x;
    }

    public Cursor getAll(String sql, int firstResult, int maxResult) {
        SQLiteDatabase db = this.getReadableDatabase();
        // SQLite reads limit ?,? as offset then count, so firstResult 20 and maxResult 10 return
        // rows 21 to 30; the database stays open because the returned cursor still reads from it,
        // and the caller closes the cursor.
        return db.rawQuery(sql + " limit ?,?",
                new String[]{String.valueOf(firstResult), String.valueOf(maxResult)});
    }

}
