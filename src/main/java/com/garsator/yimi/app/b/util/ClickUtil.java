/*
 * Flags a click under 500 ms after the last accepted one; flagged clicks leave the timestamp
 * unchanged.
 */
package com.garsator.yimi.app.b.util;

public class ClickUtil {

	private static long lastClickTime;

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
