/*
 * Gives each thread its own year-month-day SimpleDateFormat, created lazily, because a
 * SimpleDateFormat holds mutable state between calls.
 */
package com.eldero.library_v3.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The Class DayFormatHolder.
 */
final class DayFormatHolder extends ThreadLocal<SimpleDateFormat>{
	@Override
	protected SimpleDateFormat initialValue() {
		return createFormat();
	}

	/**
	 * ThreadLocal runs this once per thread, on that thread's first get().
	 */
	protected SimpleDateFormat createFormat() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	}
}
