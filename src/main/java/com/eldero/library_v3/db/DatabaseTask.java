/*
 * Runnable that opens the shared database through DatabaseManager, hands it to the callback, and
 * then releases it on the thread that runs it.
 */
package com.eldero.library_v3.db;

import android.database.sqlite.SQLiteDatabase;

class DatabaseTask implements Runnable {
    /**
     * 获取数据库对象进行操作的封装类
     */
    final DatabaseManager dbm;
    final DatabaseCallback callback;

    DatabaseTask(DatabaseManager dbm, DatabaseCallback callback) {
        this.dbm = dbm;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Counts as one open, which the release below matches after the callback returns.
        SQLiteDatabase db = dbm.openDatabase();
        callback.onDatabase(db);
        dbm.releaseDatabase();
    }
}
