/*
 * Keeps a process-wide stack of the app's activities that callers push onto, and uses it to finish
 * the top one, those of one class, or all of them before ending the process. The stack is static
 * and only created by the first addActivity, so every other method needs at least one add
 * beforehand.
 */
package com.eldero.library_v3.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 统一管理应用内所有activity,停止应用所有activity
 * 
 */
public class AppManager {
	private static final String TAG = "AppManager";
	private static Stack<Activity> activityStack;
	private static AppManager instance;

	private AppManager() {
	}

	/**
	 * 单例模式
	 */
	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 添加Activity到:堆栈
	 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * 查看当前Activity
	 */
	public Activity currentActivity() {
		// The top is the most recently added activity; lastElement throws on an empty stack.
		Activity activity = activityStack.lastElement();
		return activity;
	}

	/**
	 * 结束当前Activity(堆栈中最后一个压入的)
	 */
	public void finishCurrentActivity() {
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			// Only the first matching entry is removed, so an activity added twice stays in the
			// stack once.
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束指定类名的Activity
	 */
	public void finishActivitiesByClass(Class<?> cls) {
		// 遍历副本，避免在遍历时修改堆栈
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			// Exact class equality, so instances of subclasses of cls are left running.
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 结束所有的Activity
	 */
	public void finishAllActivities() {
		for (int i = 0, size = activityStack.size(); i < size; i++) {
			if (null != activityStack.get(i)) {
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * 退出应用程序
	 */
	public void exitApp(Context context) {
		try {
			finishAllActivities();
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityMgr.restartPackage(context.getPackageName());
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
		}
	}

}
