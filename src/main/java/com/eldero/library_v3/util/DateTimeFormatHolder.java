/*
 * Per-thread formatter with a fixed pattern and locale. get() on the ThreadLocal creates one on
 * first use in each thread.
 */
package com.eldero.library_v3.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The Class DateTimeFormatHolder.
 */
final class DateTimeFormatHolder extends ThreadLocal<SimpleDateFormat> {
	/**
	 * Each thread gets its own yyyy-MM-dd HH:mm:ss formatter, because SimpleDateFormat is not
	 * thread-safe.
	 */
	@Override
	protected SimpleDateFormat initialValue() {
		return createFormat();
	}

	/**
	 * Called once per thread by initialValue. The fixed locale keeps the output the same whatever
	 * the device language.
	 */
	protected SimpleDateFormat createFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	}
}
