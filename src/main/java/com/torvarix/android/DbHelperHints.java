/*
 * Keeps a per-user hint balance in a one-table SQLite database. The table is created when the
 * database file is first opened. getBalance and updateBalance each open and close their own
 * connection, and addBalance combines them as a read followed by a write.
 */
package com.torvarix.android;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelperHints extends SQLiteOpenHelper {

    public static final String APPLOG = "Brain";


    public static final String TABLE_BALANCE = "Balance";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BALANCE = "balance";
    public static final String COLUMN_USER = "user";

    public static final String DATABASE_NAME = "hints.db";
    /**
     * Raising this value makes onUpgrade run, which drops the Balance table along with every
     * stored balance.
     */
    public static final int DATABASE_VERSION = 1;

    // Database creation sql statement
    String DATABASE_CREATE = "create table " + TABLE_BALANCE
            + "(" + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_USER + " text not null, " + COLUMN_BALANCE
            + " integer not null" + ");";


    public DbHelperHints(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(APPLOG, "creating Hints database..");
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DbHelperHints.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BALANCE);
        onCreate(db);
    }

    public int getBalance(String user) {
        SQLiteDatabase sql_db = this.getReadableDatabase();
        String HintBalQuery = "SELECT " + COLUMN_BALANCE + " FROM " + TABLE_BALANCE + " WHERE " + COLUMN_USER + " = ?";
        // The user is bound as a query parameter rather than concatenated into the SQL.
        Cursor cr_hint = sql_db.rawQuery(HintBalQuery, new String[]{String.valueOf(user)});
        try {
            // With no row for the user, getInt throws CursorIndexOutOfBoundsException; with
            // several rows, the first one returned is used. The finally block closes the cursor
            // and the connection on either path.
            cr_hint.moveToFirst();
            int current_balance = cr_hint.getInt(0);
            return current_balance;
        } finally {
            cr_hint.close();
            sql_db.close();
        }
    }

    public void updateBalance(String user, int hintBal) {
        SQLiteDatabase sql_db = this.getWritableDatabase();
        // Updates every row for the user; if none exists, nothing is inserted and the user still
        // has no balance row.
        String HintUpdateQuery = "UPDATE " + TABLE_BALANCE + " SET " + COLUMN_BALANCE + " = " + hintBal + " WHERE " + COLUMN_USER + " = ?";
        sql_db.execSQL(HintUpdateQuery, new Object[]{String.valueOf(user)});
        sql_db.close();
    }

    public void addBalance(String user, int hints) {
        // Example: a stored balance of 3 plus hints of 1 writes 4, and a negative hints value
        // subtracts. If the user has no row, getBalance's exception propagates and nothing is
        // written.
        int oldBalance = getBalance(user);
        updateBalance(user, oldBalance + hints);
    }

}
