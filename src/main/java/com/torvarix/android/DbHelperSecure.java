package com.torvarix.android;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps named values, such as the "membership" that decides whether ads show, in its own local
 * secure.db. Membership starts as "free".
 */
public class DbHelperSecure extends SQLiteOpenHelper {

    public static final String TABLE_SECURE = "Secure";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_VALUE = "value";

    public static final String DATABASE_NAME = "secure.db";
    public static final int DATABASE_VERSION = 1;

    /**
     * Opens nothing, so it can run before the activity is attached.
     */
    public DbHelperSecure(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_SECURE + "(" + COLUMN_NAME + " text primary key, "
                + COLUMN_VALUE + " text not null);");
        // Membership is seeded with "free" only when the database file is first created.
        db.execSQL("INSERT INTO " + TABLE_SECURE + " (" + COLUMN_NAME + ", " + COLUMN_VALUE + ") VALUES (?, ?)",
                new Object[]{"membership", "free"});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored value, and onCreate seeds membership as "free" again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SECURE);
        onCreate(db);
    }

    /**
     * Null when no value has this name.
     */
    public String getValue(String name) {
        SQLiteDatabase sql_db = this.getReadableDatabase();
        Cursor cr = sql_db.rawQuery("SELECT " + COLUMN_VALUE + " FROM " + TABLE_SECURE + " WHERE " + COLUMN_NAME + " = ?",
                new String[]{name});
        // name is the primary key, so at most one row can match.
        String value = cr.moveToFirst() ? cr.getString(0) : null;
        cr.close();
        // The database is closed after every read, so each call opens it again.
        sql_db.close();
        return value;
    }
}
