package com.belleria.war2victory.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite database helper for managing user account credentials.
 */
public final class AccountDatabase extends SQLiteOpenHelper {

    public AccountDatabase(Context context) {
        super(context, "account.db", null, 1);
    }

    /**
     * Saves a new account (channel + password) to the database.
     * @param channel the channel identifier
     * @param password the password bytes
     * @return the row ID of the new record
     */
    public final long saveAccount(String channel, byte[] password) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("channal", channel);
        values.put("passwd", password);
        long rowId = db.insert("user", null, values);
        db.close();
        return rowId;
    }

    /**
     * Loads the password bytes for the given channel.
     * @param channel the channel identifier to look up
     * @return the password bytes, or null if not found
     */
    public final byte[] loadPassword(String channel) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("user", new String[]{"passwd"}, "channal=?", new String[]{channel}, null, null, null);
        byte[] password = null;
        if (cursor.getCount() == 0) {
            db.close();
        } else {
            cursor.moveToFirst();
            password = cursor.getBlob(0);
            db.close();
        }
        return password;
    }

    /**
     * Updates the password for the given channel.
     * @param channel the channel identifier
     * @param newPassword the new password bytes
     */
    public final void updatePassword(String channel, byte[] newPassword) {
        SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs = new String[]{channel};
        ContentValues values = new ContentValues();
        values.put("passwd", newPassword);
        db.update("user", values, "channal=?", whereArgs);
        db.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY AUTOINCREMENT,channal TEXT,passwd BLOB)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
