/*
 * Callback through which DatabaseManager passes an open SQLiteDatabase to caller code.
 */
package com.eldero.library_v3.db;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
    public void onDatabase(SQLiteDatabase db);
}
