/*
 * Keeps one row of user data (ids, emails, wtgt) in the userinfo table of the wistonesdk SQLite
 * database, at schema version 1. Each getter and setter goes through readColumn or updateColumn.
 * Both first call ensureRow so that row id 1 exists, then act on that row. Each handle they use is
 * closed later by a DbCloseTask posted to the main looper, rather than right away.
 */
package com.belleria.account.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

public final class UserInfoDbHelper extends SQLiteOpenHelper {
    public UserInfoDbHelper(Context context) {
        super(context, "wistonesdk", null, 1);
    }

    /**
     * Writes value as a blob into one column of row 1. When the table is empty, ensureRow inserts
     * that row first so the update has a row to match.
     */
    private void updateColumn(String column, byte[] value) {
        SQLiteDatabase sDB = getWritableDatabase();
        ensureRow(sDB);

        String[] wherevalue = { "1" };

        ContentValues values = new ContentValues();
        values.put(column, value);
        sDB.update("userinfo", values, "id=?", wherevalue);

        closeLater(sDB);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The id column is AUTOINCREMENT, but ensureRow inserts id 1 explicitly so that the fixed
        // id=1 lookups find the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS userinfo (id INTEGER PRIMARY KEY AUTOINCREMENT,current_wistoneid TEXT,default_wistoneid TEXT,current_email TEXT,default_email TEXT,wtgt TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Inserts the single user row when the table is empty; returns whether it already existed.
    private boolean ensureRow(SQLiteDatabase sDB) {
        // The count covers all rows. A table holding only some id other than 1 is treated as
        // ready, and readColumn then finds no row and returns null.
        Cursor countCursor = sDB.query("userinfo", null, null, null, null, null, "id desc");
        int count = countCursor.getCount();
        countCursor.close();
        if (count <= 0) {
            SQLiteDatabase wDB = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", "1");
            values.put("current_wistoneid", "");
            values.put("default_wistoneid", "");
            values.put("current_email", "");
            values.put("default_email", "");
            values.put("wtgt", "");
            wDB.insert("userinfo", null, values);
            closeLater(wDB);
            return false;
        }
        return true;
    }

    private void closeLater(SQLiteDatabase sDB) {
        // The close runs on the main thread 3000 ms later, so the handle stays open for this
        // call's cursor work and for calls made just after.
        new Handler(Looper.getMainLooper()).postDelayed(new DbCloseTask(this, sDB), 3000L);
    }

    private byte[] readColumn(String column) {
        byte[] data = null;

        SQLiteDatabase sDB = getReadableDatabase();
        // When ensureRow had to insert the row, the columns hold only empty strings, so this
        // returns null without querying.
        if (ensureRow(sDB)) {
            Cursor current = sDB.query("userinfo", new String[] { column },
                    "id=?", new String[] { "1" }, null, null, "id desc");
            int currentCol = current.getColumnIndex(column);
            current.moveToFirst();
            // A failing getBlob, such as when no row matches, leaves data null instead of
            // throwing.
            try {
                data = current.getBlob(currentCol);
            } catch (Exception e) {
            }
            current.close();
            closeLater(sDB);
        }
        return data;
    }

    public final void setCurrentBelleriaId(byte[] value) {
        updateColumn("current_wistoneid", value);
    }

    public final byte[] getCurrentBelleriaId() {
        return readColumn("current_wistoneid");
    }

    public final void setDefaultBelleriaId(byte[] value) {
        updateColumn("default_wistoneid", value);
    }

    public final byte[] getDefaultBelleriaId() {
        return readColumn("default_wistoneid");
    }

    public final void setCurrentEmail(byte[] value) {
        updateColumn("current_email", value);
    }

    public final byte[] getCurrentEmail() {
        return readColumn("current_email");
    }

    public final void setDefaultEmail(byte[] value) {
        updateColumn("default_email", value);
    }

    public final byte[] getDefaultEmail() {
        return readColumn("default_email");
    }

    public final void setWtgt(byte[] value) {
        updateColumn("wtgt", value);
    }

    public final byte[] getWtgt() {
        return readColumn("wtgt");
    }
}
