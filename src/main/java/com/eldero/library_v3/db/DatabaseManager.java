/*
 * Process-wide singleton that shares one SQLiteDatabase through reference counting. The first
 * openDatabase opens the file through DatabaseHelper. Later calls return the same handle, and the
 * database is closed when releaseDatabase or closeDatabase brings the count back to zero.
 * runWithDatabase and runWithDatabaseAsync wrap one open, callback and release.
 */
package com.eldero.library_v3.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    /**
     *  管理SQLiteOpenHelper对数据库文件的访问
     */
    private AtomicInteger openCount = new AtomicInteger();
    /**
     * Static and created together with the first instance, so only the first context passed to
     * getInstance is used.
     */
    private static DatabaseHelper helper;
    private static DatabaseManager instance;
    private Context context;
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        this.context = context;
    }
    /**
     * 获取数据库管理类对象
     * @return 数据库管理类对象
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        // Later calls ignore their context and return the existing instance.
        if (instance == null) {
            helper = new DatabaseHelper(context);  
            instance = new DatabaseManager(context);  
        }
        return instance;
    }
    /**
     * 获得一个可读可写数据库实例
     * 使用了同步以确保即使有多线程同时访问数据库的时候也只会打开一次数据库
     * @return 数据库对象
     */
    public synchronized SQLiteDatabase openDatabase() {
        // A count going from 0 to 1 opens the file, while 1 to 2 returns the cached handle. Every
        // call must be paired with one releaseDatabase or closeDatabase.
        if (openCount.incrementAndGet() == 1) {
            database = helper.openDatabase();
        }
        return database;
    }
    /**
     * 关闭数据库文件访问
     * @param db 　数据库对象
     * @param cursor 查询结果对象
     */
    public synchronized void closeDatabase(SQLiteDatabase db, Cursor cursor) {
        // The cursor and db are closed only when this call brings the count to 0; otherwise they
        // stay open.
        if (openCount.decrementAndGet() == 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();//如果打开了指针在关闭数据连接前需要先关闭
            }
            if (db!=null && db.isOpen()) {
                db.close();
            }
        }
    }
    
    public synchronized void releaseDatabase() {
        // Closes the shared handle only when the last user releases it.
        if (openCount.decrementAndGet() == 0) {
             database.close();
        }
    }
    /**
     * 同步执行数据库操作
     * @param callback 数据库操作回调接口
     */
    public void runWithDatabase(DatabaseCallback callback) {
        // Runs on the calling thread between one open and one release.
        callback.onDatabase(openDatabase());
        releaseDatabase();
    }
    /**
     * 异步执行数据库操作
     * @param callback  数据库操作回调接口
     */
    public void runWithDatabaseAsync(DatabaseCallback callback) {
        // Starts a new thread for each call; the callback runs off the caller's thread.
        new Thread(new DatabaseTask(this, callback)).start();
    }
}
