/*
 * Gives each thread its own hour-minute-second SimpleDateFormat, created lazily, because a
 * SimpleDateFormat holds mutable state between calls.
 */
package com.eldero.library_v3.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The Class TimeFormatHolder.
 */
final class TimeFormatHolder extends ThreadLocal<SimpleDateFormat> {
	@Override
	protected SimpleDateFormat initialValue() {
		return createFormat();
	}

	protected SimpleDateFormat createFormat() {
		// HH counts hours 0 to 23, so no AM/PM marker is used.
		return new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
	}
}
