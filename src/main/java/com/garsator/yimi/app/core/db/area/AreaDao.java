/*
 * Stores a list of objects of any class as JSON rows and reads them back as their own classes.
 * insert replaces the table's content by running clear and then saveAll. deleteAll reads every row
 * back in _id order and leaves the table as it is.
 */
package com.garsator.yimi.app.core.db.area;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of the area tree: one row per stored item, kept as its class name and its JSON, in
 * the order saved. Each call opens the database and closes it again.
 */
public class AreaDao<T> extends SQLiteOpenHelper {
    private static final String TABLE = "area";
    private final Gson gson = new Gson();

    public AreaDao(Context context) {
        super(context, "area.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // type holds each item's class name, so deleteAll can rebuild the item as that class.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
        close();
    }

    public void saveAll(List<T> list) {
        SQLiteDatabase db = getWritableDatabase();
        // The inserts commit together; if one throws, setTransactionSuccessful is skipped and
        // endTransaction rolls them all back.
        db.beginTransaction();
        try {
            for (T item : list) {
                ContentValues values = new ContentValues();
                values.put("type", item.getClass().getName());
                values.put("json", gson.toJson(item));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }

    /** The fetched list replaces what was stored. */
    public void insert(List<T> list) {
        // These are two separate steps, so if saveAll fails the table is left empty rather than
        // holding the old list.
        clear();
        saveAll(list);
    }

    /** Loads every stored item (callers use it as the loader; the rows stay). */
    @SuppressWarnings("unchecked")
    public List<T> deleteAll() {
        List<T> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"type", "json"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                // A stored class name that no longer loads makes Class.forName fail, which
                // surfaces as IllegalStateException.
                list.add((T) gson.fromJson(cursor.getString(1), Class.forName(cursor.getString(0))));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
            close();
        }
        return list;
    }
}
