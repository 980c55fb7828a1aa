/*
 * Stores each CacheModel as Gson JSON under its own url key in a private preferences file. Saving
 * the same url again replaces the old entry, and get reads it back.
 */
package com.eldero.library_v3.net.okhttp.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps cached replies in a SharedPreferences file, one entry per key (CacheModel.getUrl()).
 */
public class CacheManager {
    private static CacheManager instance;
    private final SharedPreferences prefs;

    /**
     * Keeps the application context, so the singleton never holds on to an activity.
     */
    private CacheManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("http_cache", Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public CacheModel get(String key) {
        String json = prefs.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, CacheModel.class);
    }

    public void save(CacheModel model) {
        // commit writes synchronously and blocks the calling thread until the write is done.
        prefs.edit().putString(model.getUrl(), new Gson().toJson(model)).commit();
    }
}
