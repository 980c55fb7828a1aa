/*
 * Schedules and cancels an alarm that starts the given service with the given action. stop must be
 * called with the same class and action so that its PendingIntent matches the one start
 * registered.
 */
package com.garsator.yimi.app.b.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public class PollingUtils {

	// 开启轮询服务
	public static void startPollingService(Context context, int second, Class<?> cls,
			String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// 创建定时需要启动的服务intent
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent, so the cancel
		// below clears an earlier schedule first.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		// 取消旧的定时任务
        manager.cancel(pendingIntent);
		// 开启轮询
		long triggerAtTime = SystemClock.elapsedRealtime();


		// From KitKat up the alarm is exact but fires only once, second seconds from now (30 gives
		// 30000 ms); older versions repeat every second seconds, starting immediately.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//setExactAndAllowWhileIdle是准时的,同setExact,但是允许在空闲的时候使用
			manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME, triggerAtTime + second * 1000, pendingIntent);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//API 19之后alram是不准时的,这个函数是准时的
			manager.setExact(AlarmManager.ELAPSED_REALTIME, triggerAtTime + second * 1000, pendingIntent);
		} else {
			manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime,
					second * 1000, pendingIntent);
		}
	}

	// 停止轮询服务
	public static void stopPollingService(Context context, Class<?> cls, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		manager.cancel(pendingIntent);
	}
}
