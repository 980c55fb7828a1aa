/*
 * Wraps SharedPreferences access behind static helpers keyed by file name. getPrefs resolves a
 * null name to the package default file, caches each SharedPreferences object under a
 * SoftReference, and refetches it from the Context once the reference is cleared. Every put,
 * remove and clear commits synchronously before returning. The overloads without a name pass null
 * and so use the default file, and the numbered methods forward unchanged to the same helpers.
 */
package com.eldero.library_v3.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SpUtils {
    /**
     * Rewritten on every getPrefs call from the given Context, e.g. package "a.b" gives
     * "a.b_preferences"; it is null until the first call.
     */
    public static String defaultPrefsName;

    /**
     * Maps file name to a soft reference, letting the garbage collector drop unused preference
     * objects under memory pressure; the shown code only adds to this map.
     */
    private static final Map<String, SoftReference<SharedPreferences>> prefsCache = new HashMap<>();

    public static SharedPreferences getPrefs(String name, Context context) {
        defaultPrefsName = context.getPackageName() + "_preferences";
        if (name == null) {
            name = defaultPrefsName;
        }
        // Refetches when the name was never cached or its SoftReference has been cleared; values
        // committed earlier are still in the file, so refetching loses nothing written.
        if (!prefsCache.containsKey(name)
                || prefsCache.get(name).get() == null) {
            // MODE_PRIVATE keeps the file readable only by this app.
            SharedPreferences prefs = context.getSharedPreferences(name,
                    Context.MODE_PRIVATE);
            prefsCache.put(name, new SoftReference<>(prefs));
        }
        return prefsCache.get(name).get();
    }

    public static void putString(String name, String key, String value,
                                 Context context) {
        // commit writes to disk synchronously and its boolean result is ignored, so a failed write
        // is not reported to the caller.
        getPrefs(name, context).edit().putString(key, value).commit();
    }

    public static void putInt(String name, String key, int value,
                              Context context) {
        getPrefs(name, context).edit().putInt(key, value).commit();
    }

    public static void putLong(String name, String key, long value,
                               Context context) {
        getPrefs(name, context).edit().putLong(key, value).commit();
    }

    public static void putBoolean(String name, String key, boolean value,
                                  Context context) {
        getPrefs(name, context).edit().putBoolean(key, value).commit();
    }

    public static void putStringSet(String name, String key,
                                    Set<String> values, Context context) {
        getPrefs(name, context).edit().putStringSet(key, values).commit();
    }

    public static String getString(String name, String key,
                                   String defaultValue, Context context) {
        // Returns defaultValue when the key is absent; a key stored with a different type makes
        // SharedPreferences throw ClassCastException.
        return getPrefs(name, context).getString(key, defaultValue);
    }

    public static int getInt(String name, String key, int defaultValue,
                             Context context) {
        return getPrefs(name, context).getInt(key, defaultValue);
    }

    public static Set<String> getStringSet(String name,
                                           String key, Set<String> defaultValue, Context context) {
        return getPrefs(name, context).getStringSet(key, defaultValue);
    }

    public static boolean contains(String name, String key, Context context) {
        return getPrefs(name, context).contains(key);
    }

    public static long getLong(String name, String key, long defaultValue,
                               Context context) {
        return getPrefs(name, context).getLong(key, defaultValue);
    }

    public static boolean getBoolean(String name, String key,
                                     boolean defaultValue, Context context) {
        return getPrefs(name, context).getBoolean(key, defaultValue);
    }

    public static void remove(String name, String key, Context context) {
        getPrefs(name, context).edit().remove(key).commit();
    }

    public static void clear(String name, Context context) {
        // Removes every key in the named file, or in the default file when name is null.
        getPrefs(name, context).edit().clear().commit();
    }

    public static void putString(String key, String value, Context context) {
        // Null selects the default file in getPrefs; each short overload below does the same.
        putString(null, key, value, context);
    }

    public static void putInt(String key, int value, Context context) {
        putInt(null, key, value, context);
    }

    public static void putLong(String key, long value, Context context) {
        putLong(null, key, value, context);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        putBoolean(null, key, value, context);
    }

    public static void putStringSet(String key, Set<String> values,
                                    Context context) {
        putStringSet(null, key, values, context);
    }

    public static String getString(String key, String defaultValue,
                                   Context context) {
        return getString(null, key, defaultValue, context);
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return getInt(null, key, defaultValue, context);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue,
                                           Context context) {
        return getStringSet(null, key, defaultValue, context);
    }

    public static boolean contains(String key, Context context) {
        return contains(null, key, context);
    }

    public static long getLong(String key, long defaultValue, Context context) {
        return getLong(null, key, defaultValue, context);
    }

    public static boolean getBoolean(String key, boolean defaultValue,
                                     Context context) {
        return getBoolean(null, key, defaultValue, context);
    }

    /**
     * Names the app's callers use: the named-file string overloads, clear, and the default-file
     * boolean overloads.
     */
    public static void putString3(String name, String key, String value,
                                  Context context) {
        // Forwards to the named-file putString, so a null name still falls back to the default
        // file.
        putString(name, key, value, context);
    }

    public static String getString3(String name, String key,
                                    String defaultValue, Context context) {
        return getString(name, key, defaultValue, context);
    }

    public static void clear2(String name, Context context) {
        clear(name, context);
    }

    public static void putBoolean2(String key, boolean value, Context context) {
        putBoolean(null, key, value, context);
    }

    public static boolean getBoolean2(String key, boolean defaultValue,
                                      Context context) {
        return getBoolean(null, key, defaultValue, context);
    }
}
