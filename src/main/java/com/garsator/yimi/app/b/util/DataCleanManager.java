/*
 * Empties cache folders by walking them depth first: each public method picks a cache directory,
 * and deleteContents removes everything inside it.
 */
package com.garsator.yimi.app.b.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Empties the app's cache directories; the directories themselves are kept.
 */
public class DataCleanManager {

	/** Clears /data/data/<package>/cache. */
	public static void cleanInternalCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	/** Clears the cache directory on external storage, when that storage is mounted. */
	public static void cleanExternalCache(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteContents(context.getExternalCacheDir());
		}
	}

	private static void deleteContents(File dir) {
		// Null when the directory is absent, is not a directory or cannot be read; nothing is
		// deleted then.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Contents go first, since File.delete cannot remove a non-empty directory.
				deleteContents(file);
			}
			file.delete();
		}
	}
}
