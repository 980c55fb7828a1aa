package com.eldero.library_v3.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.eldero.library_v3.util.FileUtil;
import com.eldero.library_v3.util.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that is copied from the assets folder.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
	private static final String LOG_TAG = "DBHelper";

	/**
	 * Static, so every constructor call overwrites it and the last helper built decides the path
	 * for all.
	 */
	private static String databasePath = ""; //$NON-NLS-1$
	private static String databaseName = "local.db"; //$NON-NLS-1$
	private static String assetName = "local.db";	 //$NON-NLS-1$
	/**
	 * Passed to SQLiteOpenHelper only. openDatabase() opens the file directly and never checks it.
	 */
	private static final int DATABASE_VERSION = 3;
	
	private final Context context;
	
	/**
	 * Create a new instance of the helper
	 * @param context the context within which to work
	 */
	public DatabaseHelper(Context context) {
		super(context, databaseName, null, DATABASE_VERSION);
        this.context = context;
        
        // From API 17, the data directory comes from ApplicationInfo, so each user profile gets
        // its own file. Earlier versions use the fixed /data/data path.
        if (Build.VERSION.SDK_INT >= 17){
            //Support for multi user has been added in Android 4.2 (Api 17).
            databasePath = context.getApplicationInfo().dataDir + "/databases/"; // 解决多账户问题
        } else {
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }

	}
	
    /**
     * Initialize the database
     */
    public void initDatabase() throws IOException{
        if (!databaseExists()) {// 如果不存在
        	
            // Opening and closing once makes SQLiteOpenHelper create the databases directory and
            // an empty file, which the asset copy then overwrites.
            this.getReadableDatabase();
            this.close();
            try {
            	FileUtil.createFile(databasePath);// 复制的时候，会清空数据
            	copyDatabaseFromAssets();
            } catch (IOException e) {
                LogUtils.debug(LOG_TAG, e);
                e.printStackTrace();
                throw e;
            }
        }

    }
    
	/**
	 * Returns true if this database can be opened. Returns false if it doesn't exist.
	 * <p>
	 * Also returns false if a problem occurred in accessing the database.
	 *
	 * @return true if the database exists, false otherwise
	 */
	private boolean databaseExists() {
		// Any SQLiteException counts as "missing", so an unreadable file is also replaced by the
		// asset copy.
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
		} catch (SQLiteException e) {
		    LogUtils.debug(LOG_TAG, e);
		}
		if(db != null) {
			db.close();
		} 
		return db != null;
	}
	
	
	/**
	 * Copies the database from the local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 * */
	public void copyDatabaseFromAssets() throws IOException{
		InputStream myInput = context.getAssets().open(assetName);
		String outFileName = databasePath + databaseName;
		OutputStream myOutput = new FileOutputStream(outFileName);
        // Copies in 1 KB chunks. A read of 0 or -1 ends the loop.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0){
			myOutput.write(buffer, 0, length);
        }

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
	
    /**
     * Open the database
     * @return the opened database
     * @throws SQLException if it fails
     */
    public SQLiteDatabase openDatabase() throws SQLException {
        String myPath = databasePath + databaseName;
        // Opens read-write at the computed path, bypassing the helper's version handling.
        return SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * The schema comes from the asset copy, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        
        
    }
    
    /**
     * No migration runs when DATABASE_VERSION changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    
    }

}
