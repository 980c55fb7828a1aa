package com.eldero.library_v3.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.util.List;

/**
 * The Class SystemUtils.
 */
public class SystemUtils {
	
	/** The TAG. */
	private static final String TAG = "SysUtil";
	/** The original brightness mode. */
	private static int originalBrightnessMode = -1;
	/** The original brightness. */
	private static int originalBrightness = -1;
	/** The version name. */
	public static String versionName;
	
	/** The screen density. */
	private static float density;
	
	/**
	 * Get the absolute path of the primary external storage.
	 * @return the absolute path.
	 */
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * Gets DCIM path.
	 *
	 * @return the DCIM path
	 */
	public static String getDcimPath() {
		String path = Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_DCIM).getPath();
		return path;
	}
	
	/**
	 * Get the absolute path of the directory on the primary external 
	 * filesystem where the application can place files it owns.
	 * @param context the context of the caller.
	 * @return the absolute path.
	 */
	public static String getExternalFilesPath(Context context) {
		File file = context.getExternalFilesDir("Files");
		// getExternalFilesDir returns null when external storage is unavailable; callers receive
		// "" in that case.
		if (file == null) {
			return "";
		} else {
			return file.getAbsolutePath();
		}
		
	}

	/**
	 * Is external storage mounted.
	 * 
	 * @return true, if is external storage mounted
	 */
	public static boolean isExternalStorageMounted() {
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Gets the screen width pix.
	 * 
	 * @param context
	 *            the context
	 * @return the screen width pix
	 */
	public static int getScreenWidth(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
	}

	/**
	 * Get the height of screen in pixel.
	 * 
	 * @param context
	 *            the context
	 * @return the screen height pixel.
	 */
	public static int getScreenHeight(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
	}

	/**
	 * Load version version name.
	 *
	 * @param context the context
	 */
	public static void loadVersionName(Context context) {
		// Loads the version name only once. A failure stores "", which is still empty, so the next
		// call retries.
		if (TextUtils.isEmpty(versionName)) {
			try {
				PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
				versionName = pkgInfo.versionName;
			} catch (Exception e) {
				LogUtils.debug(TAG, e);
				versionName = "";
			}
		}
	}

	/**
	 * Gets the versionName string.
	 *
	 * @return the versionName string.
	 */
	public static String getVersionName() {
		// Null until loadVersionName has run.
		return versionName;
	}
	
	/**
	 * Checks whether your Android app is in Foreground.
	 *
	 * @param context the context
	 * @return true, if is app in foreground.
	 */
	public static boolean isAppInForeground(Context context) {
		String packageName;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
			if (processes != null) {
				for (ActivityManager.RunningAppProcessInfo process : processes) {
					if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
							&& context.getPackageName().equals(process.processName)) {
						return true;
					}
				}
			}
			return false;
		}
		// Throws IndexOutOfBoundsException if no running task is returned.
		packageName = activityManager.getRunningTasks(1).get(0).topActivity
				.getPackageName();
		if (!TextUtils.isEmpty(packageName)
				&& packageName.equals(context.getPackageName())) { // application is in foreground
			return true;
		} else { // application is in background
			return false;
		}
	}

	/**
	 * Checks if is tablet.
	 *
	 * @param context the context
	 * @return true, if is tablet
	 */
	public static boolean isTablet(Context context) {
		// Masks the size bits of screenLayout; LARGE and XLARGE both count as a tablet.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Check the gps locations is open or not.
	 *
	 * @param context the context
	 * @return true, if GPS is Enabled.
	 */
	public static boolean isGpsEnabled(Context context) {
		LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Open the locations settings of android system.
	 *
	 * @param context the context
	 */
	public static void openLocationSettings(Context context) {
		Intent i = new Intent();
		i.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// NEW_TASK lets a non-Activity context start the settings screen.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			LogUtils.debug(TAG, e);
			// Falls back to the general settings screen, reusing the same intent and its flags.
			i.setAction(Settings.ACTION_SETTINGS);
			try {
				context.startActivity(i);
			} catch (Exception e1) {
				LogUtils.debug(TAG, e1);
			}
		}
	}

	/**
	 * Dial phone.
	 *
	 * @param context the context
	 * @param telNumber the tel number
	 */
	public static void dialPhone(Context context, String telNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ telNumber));
		// No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity.
		context.startActivity(intent);
	}

	/**
	 * Sets the screen brightness to max value.
	 *
	 * @param context the context
	 */
	synchronized public static void setMaxBrightness(Context context) {
		try {
			// Saves the current mode and level before overwriting them, so restoreBrightness can
			// put them back. A second call before a restore saves the already maximized values.
			originalBrightnessMode = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
			originalBrightness = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
			Settings.System.putInt(context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			Settings.System.putInt(context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, 255);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
		}
	}

	/**
	 * Restore the screen brightness as original.
	 *
	 * @param context the context
	 */
	synchronized public static void restoreBrightness(Context context) {
		try {
			// -1 means nothing is saved. The values are reset after restoring, so a restore
			// applies only once per save.
			if (originalBrightnessMode >= 0 && originalBrightness >= 0) {
				Settings.System.putInt(
						context.getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE,
						originalBrightnessMode);
				Settings.System.putInt(context.getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS,
						originalBrightness);
				// No need to restore anymore.
				originalBrightnessMode = -1;
				originalBrightness = -1;
			}
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
		}
	}

	/**
	 * Download file.
	 *
	 * @param context the context
	 * @param url the download url.
	 */
	public static void downloadFile(Context context, String url) {
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		// The file name is the text after the last '/', including any query string.
		request.setDestinationInExternalFilesDir(context, null, url.substring(url.lastIndexOf("/") + 1, url.length()));

		downloadManager.enqueue(request);
	}

	/**
	 * Try to open a URL through an intent. If there's no application able to deal
	 * with this, downloads the file instead.
	 *
	 * @param context the context
	 * @param url the url
	 */
	public static void openUrl(Context context, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Reached only when no activity handles the URL.
			LogUtils.debug(TAG, e);

			// Download the file.
			downloadFile(context, url);
		}
	}

	/**
	 * Install apk.
	 *
	 * @param context the context
	 * @param apkPath the apk path
	 */
	public static void installApk(Context context, String apkPath) {
		if (!TextUtils.isEmpty(apkPath)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Android 7 and later refuse a file URI in an intent; the app's FileProvider serves the file there.
			File apk = new File(apkPath);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	/**
	 * Sets the translucent status bar of the specified activity.
	 *
	 * @param activity the activity.
	 * @param colorId the colorId of the status bar.
	 */
	@SuppressLint("NewApi") public static void setTranslucentStatusBar(Activity activity,int colorId ) {
		// FLAG_TRANSLUCENT_STATUS exists only from KITKAT (API 19).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			 Window window = activity.getWindow();
			 WindowManager.LayoutParams winParams = window.getAttributes();
			 final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			 winParams.flags |= bits;
			 window.setAttributes(winParams);

	         StatusBarTint tintManager = new StatusBarTint(activity);
	         tintManager.setTintEnabled(true);
	         tintManager.setTintColor(colorId);

	         ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
	         View childView = content.getChildAt(0);
	         if (childView != null) {
	        	 // Makes the root content view fit system windows, so it is padded below the
	        	 // translucent status bar.
	        	 childView.setFitsSystemWindows(true);
	         }
		}
		
	}

	/**
	 * Dp to px.
	 * 
	 * @return px value
	 */
	public static int dpToPx(Context ctx, int dp) {
		// Density is cached in a static on the first call and reused for every later context.
		if (density <= 0) {
			density = ctx.getResources().getDisplayMetrics().density;
		}
		// +0.5f rounds positive values to the nearest pixel: with density 1.5, 3 dp gives 4.5 +
		// 0.5, which is 5 px.
		int h = (int) ((dp * density) + 0.5f);
		return h;
	}

	/**
	 * Px to dp.
	 * 
	 * @param px the pixel value
	 * @return the int
	 */
	public static int pxToDp(Context ctx, int px) {
		if (density <= 0) {
			density = ctx.getResources().getDisplayMetrics().density;
		}
		// With density 1.5, 5 px gives 3.33 + 0.5, which truncates to 3 dp.
		int h = (int) ((px / density) + 0.5f);
		return h;
	}
	
}
