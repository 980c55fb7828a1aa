package com.eldero.library_v3.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class StringUtils.
 */
public class StringUtils {

	private static final String TAG = "StringUtils";
	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance through
	 * ThreadLocal instead of sharing one.
	 */
	private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new DateTimeFormatHolder();

	private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new DayFormatHolder();
	
	private static final ThreadLocal<SimpleDateFormat> TIME_FORMAT = new TimeFormatHolder();
	
	/**
	 * Parses the date.
	 * 
	 * @param dateString
	 *            the date string
	 * @return the date
	 */
	public static Date parseDate(String dateString) {
		// Returns null when the text cannot be parsed; formatRelativeTimeFromString and isToday
		// rely on that null check.
		Date date = null;
		try {
			date = DATE_TIME_FORMAT.get().parse(dateString);
		} catch (ParseException e) {
			LogUtils.debug(TAG, e);
		}
		return date;
	}

	/**
	 * Parses a time string.
	 * 
	 * @param timeString
	 *            the time string.
	 * @return the parsed time as a String, or null if it cannot be parsed.
	 */
	public static String parseTimeToString(String timeString) {
		Date time;
		String result = null;
		try {
			// The parsed Date holds only a time of day, so toString() renders it on the epoch date
			// in Date's default form, not as HH:mm:ss.
			time = TIME_FORMAT.get().parse(timeString);
			result = time.toString();
		} catch (ParseException e) {
			LogUtils.debug(TAG, e);
		}
		return result;
	}
	
	public static String formatTimeMillis(long timeInMillis){
		Date date = new Date(timeInMillis);
		// Only the time of day is kept, in the default time zone; the date part of timeInMillis is
		// dropped.
		return TIME_FORMAT.get().format(date).toString();
	}
	
	/**
	 * 格式化距离.
	 * <距离1--1000米,距离1000--10000米,距离>10000米>
	 * @param meters the distance in meters
	 * @return the string
	 */
	public static String formatDistance(int meters){

		String distance = "";
		if(meters < 1000){
			distance = "距离" + meters + "米";
		}else if(meters < 10000){
			// meters / 100 is integer division, so the value is truncated to one decimal: 1999
			// gives 19, then 1.9 km. The float cast trims double noise such as 1.2000000000000002
			// down to 1.2.
			distance = "距离" + (float)(meters / 100 * 0.1) + "千米";
		}else{
			distance = "距离>10千米";
		}
		return distance;
	}
	/**
	 * Format the datetime in seconds as an absolute datetime string.
	 * 
	 * @param seconds
	 *            the DATETIME in seconds
	 * @return the string
	 */
	public static String formatDateTimeFromSeconds(int seconds) {

		String date;
		// 1000L widens the product to long; an int product overflows for any time past roughly 25
		// days after the epoch.
		date = DATE_TIME_FORMAT.get().format(new Date(seconds * 1000L));

		return date;
	}

	/**
	 * Format the datetime in seconds, if events happened for the last 24 hours
	 * format the datetime in 'relative time format'.
	 * 
	 * @param seconds
	 *            the DATETIME in seconds
	 * @return the string
	 */
	public static String formatRelativeTimeFromSeconds(int seconds) {
		// Multiplies as long for the same reason as formatDateTimeFromSeconds.
		return formatRelativeTime(new Date(seconds * 1000L));
	}

	/**
	 * Format the datetime in string, if events happened for the last 24 hours
	 * format the datetime in 'relative time format'.
	 * 
	 * @param dateString
	 *            the string in time format
	 * @return the string
	 */
	public static String formatRelativeTimeFromString(String dateString) {

		Date date = parseDate(dateString);
		if (date == null) {
			return "Unknown";
		}
		return formatRelativeTime(date);
	}

	/**
	 * Format relative time.
	 * 
	 * @param date
	 *            the date object.
	 * @return the string
	 */
	public static String formatRelativeTime(Date date) {
		String result = "";
		Calendar current = Calendar.getInstance();

		// Compares local calendar days; the first branch handles dates that fall on another
		// calendar day.
		if (!DATE_FORMAT.get().format(current.getTime())
				.equals(DATE_FORMAT.get().format(date))) {
			// These are whole local days since the epoch, shifted by the default zone's offset.
			TimeZone zone = TimeZone.getDefault();
			long dateDay = (date.getTime() + zone.getOffset(date.getTime())) / (1000 * 60 * 60 * 24);
			long currentDay = (current.getTimeInMillis() + zone.getOffset(current.getTimeInMillis())) / (1000 * 60 * 60 * 24);
			int diffDay = (int) (currentDay - dateDay);

			if (diffDay > 0) {
				if (diffDay == 1) {
					result = "昨天 "
							+ new SimpleDateFormat("HH:mm", Locale.CHINA)
									.format(date);
				} else if (diffDay == 2) {
					result = "前天 "
							+ new SimpleDateFormat("HH:mm", Locale.CHINA)
									.format(date);
				} else if (diffDay > 2 && diffDay <= 10) {
					// From 3 to 10 days the result reads "N天前 HH:mm"; older dates show only
					// yyyy-MM-dd.
					result = "" + diffDay + "天前 "
							+ new SimpleDateFormat("HH:mm", Locale.CHINA)
									.format(date);
				} else if (diffDay > 10) {
					result = DATE_FORMAT.get().format(date);
				}
			} else {
				// Reached when diffDay <= 0, which covers future dates.
				int diffHour = (int) ((current.getTimeInMillis() - date
						.getTime()) / (1000 * 60 * 60));
				if (diffHour <= 0) {
					int diffMinute = (int) ((current.getTimeInMillis() - date
							.getTime()) / (1000 * 60));

					// Up to five minutes, including future times, the result is always 刚刚, because
					// the clamped value cannot exceed 5.
					if (diffMinute <= 5) {
						diffMinute = (int) Math.max(
								(current.getTimeInMillis() - date.getTime())
										/ (1000 * 60), 1);
						result = diffMinute > 5 ? diffMinute + "分钟前" : "刚刚";
					} else {
						result = diffMinute + "分钟前";
					}

				} else {
					result = diffHour + "小时前";
				}
			}
		} else {
			int diffHour = (int) ((current.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
			if (diffHour == 0) {
				// Clamped to at least 1, so a date less than a minute old reads 1分钟前.
				int diffMinute = (int) Math.max(
						(current.getTimeInMillis() - date.getTime())
								/ (1000 * 60), 1);
				result = diffMinute + "分钟前";
			} else {
				result = diffHour + "小时前";
			}
		}
		return result;
	}
	/**
	 * 日期字符串是否是当天
	 * @param dateString 日期字符串
	 * @return true, if the date is today
	 */
	public static boolean isToday(String dateString) {
		boolean isToday = false;
		Date date = parseDate(dateString);
		Date currentDate = new Date();
		if(date != null){
			if(DATE_FORMAT.get().format(currentDate)
					.equals(DATE_FORMAT.get().format(date))){
				isToday = true;
			}
		}
		return isToday;
	}
	/**
	 * 判断字符串是否空.
	 * 
	 * @param string
	 *            the string
	 * @return true, if is blank
	 */
	public static boolean isBlank(String string) {
		// The literal text "null" also counts as blank; only space, tab, CR and LF count as
		// whitespace.
		if (string == null || "".equals(string) || "null".equals(string))
			return true;

		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
				return false;
		}
		return true;
	}

	/**
	 * 验证邮箱是否合法.
	 * 
	 * @param email
	 *            the email
	 * @return true, if is email
	 */
	public static boolean isEmail(String email) {
		if (email == null || email.trim().length() == 0)
			return false;
		// matches() requires the whole string to match, and the input is not trimmed, so
		// surrounding spaces fail.
		return EMAIL_PATTERN.matcher(email).matches();
	}

	/**
	 * 字符串转整数.
	 * 
	 * @param str
	 *            the str
	 * @param defValue
	 *            the def value
	 * @return the int
	 */
	public static int parseIntOrDefault(String str, int defValue) {
		try {
			// Null, non-numeric text and values outside the int range all return defValue.
			return Integer.parseInt(str);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
		}
		return defValue;
	}

	/**
	 * To int.
	 * 
	 * @param obj
	 *            the obj
	 * @return the int
	 */
	public static int toInt(Object obj) {
		if (obj != null) {
			// Uses the object's toString(), so a value such as "5.0" is not an int and gives 0.
			return parseIntOrDefault(obj.toString(), 0);
		}
		return 0;
	}

	/**
	 * 字符串转长整数.
	 * 
	 * @param text
	 *            the string
	 * @return the long
	 */
	public static long parseLong(String text) {
		long longValue = 0;
		try {
			// A failed parse returns 0, the same result as parsing "0".
			longValue = Long.parseLong(text);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
		}
		return longValue;
	}

	/**
	 * 字符串转布尔型.
	 * 
	 * @param value
	 *            the string
	 * @return the boolean
	 */
	public static boolean parseBooleanSafe(String value) {
		boolean flag = false;
		try {
			// parseBoolean does not throw; it is true only for "true" in any letter case, and null
			// gives false.
			flag = Boolean.parseBoolean(value);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
		}
		return flag;
	}

	/**
	 * 解析url上面的参数对.
	 * 
	 * @param url
	 *            the url
	 * @return the map
	 */
	public static Map<String, String> parseQueryParams(String url) {
		// Without '?', indexOf gives -1, so the whole url is treated as the query.
		String strParams = url.substring(url.indexOf('?') + 1);
		int i = 0;
		Map<String, String> map = new HashMap<String, String>();
		try {
			String[] params = strParams.split("&");
			while (i < params.length) {
				// Values are not URL-decoded, and a later duplicate key overwrites an earlier one.
				// For "a=b=c" the value kept is "b". A pair with no value after '=' gets an empty
				// value.
				String[] key_value = params[i].split("=");
				map.put(key_value[0], key_value.length > 1 ? key_value[1] : "");
				i++;
			}
		} catch (NullPointerException e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Read stream.
	 * 
	 * @param stream
	 *            the in stream.
	 * @return the content of the stream.
	 */
	public static String readStream(InputStream stream) {
		// Decodes with the platform default charset. Every line, including the last, gets a
		// trailing "\n".
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream)); 
		String line = ""; 
		StringBuilder sb = new StringBuilder();
		try {
			while ((line = reader.readLine()) != null) { 
				sb.append(line + "\n"); 
			} 
		} catch (IOException e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		} finally {
			try {
				// Closes the caller's stream whether or not the read succeeded.
				stream.close();
			} catch (IOException e) {
				LogUtils.debug(TAG, e);
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Gets the text height.
	 * 
	 * @param textSize
	 *            the text size
	 * @return the text height
	 */
	public static int getTextHeight(float textSize) {
		int height = 0;
		Paint paint = new Paint();

		paint.setTextSize(textSize);

		FontMetrics fm = paint.getFontMetrics();
		// top is negative, so descent - top is the full glyph extent. ceil rounds up and 2 pixels
		// of padding are added.
		height = (int) Math.ceil(fm.descent - fm.top) + 2;

		return height;
	}

	/**
	 * Get the name of file or directory.
	 * 
	 * @param fullPath
	 *            the full path of the file or directory
	 * @param includeSuffix
	 *            whether includes the suffix of the file or not.
	 * @return the file or directory name.
	 */
	public static String getFileName(String fullPath, boolean includeSuffix) {
		String result;
		int index;
		// A backslash anywhere takes precedence over '/'. With neither present, index is -1 and
		// the name starts at 0.
		if (fullPath.lastIndexOf("\\") == -1) {
			index = fullPath.lastIndexOf("/");
		} else {
			index = fullPath.lastIndexOf("\\");
		}
		if (includeSuffix) {
			result = fullPath.substring(index + 1);
		} else {
			// Without a '.' in the name itself, the whole name is returned.
			int dot = fullPath.lastIndexOf(".");
			result = dot > index ? fullPath.substring(index + 1, dot) : fullPath.substring(index + 1);
		}
		return result;
	}

	/**
	 * Get the parent path of the path.
	 * 
	 * @param fullPath
	 *            the full path.
	 * @return the parent path.
	 */
	public static String getParentPath(String fullPath) {
		int index;
		if (fullPath.lastIndexOf("\\") == -1) {
			index = fullPath.lastIndexOf("/");
		} else {
			index = fullPath.lastIndexOf("\\");
		}
		// The trailing separator is kept; a path with no separator gives an empty string.
		return fullPath.substring(0, index + 1);
	}

	/**
	 * 解析字符串颜色.
	 * 
	 * @param rgb
	 *            the rgb
	 * @return the int
	 */
	public static int parseColor(String rgb) {
		// Expects six hex digits without '#', e.g. "FF0000" gives 0xFFFF0000. Text that fails to
		// parse leaves opaque black.
		int color = -16777216;
		String temp = rgb;
		try {
			// -16777216 即 0xFF000000，不透明的黑色
			color = -16777216 + Integer.parseInt(temp, 16);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			LogUtils.debug(TAG, e);
		}
		return color;
	}

	/**
	 * 验证手机格式 .
	 */
	public static boolean isPhoneNumber(String phoneNumber) {

		boolean isValid = false;

		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		}

		// Eleven digits starting with 1.
		String expression = "^[1]\\d{10}$";
		CharSequence inputStr = phoneNumber;
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * 验证手机 (移动)格式 .
	 */
	public static boolean isChinaMobile(String phoneNum) {

		Pattern p = null;
		Matcher m = null;
		boolean b = false;

		if (TextUtils.isEmpty(phoneNum)) {
			return false;
		}

		// Eleven digits: a 1, then 3, 5, 7 or 8, then nine more digits.
		p = Pattern.compile("^[1][3578]\\d{9}$");// 验证手机号
		m = p.matcher(phoneNum);
		b = m.matches();

		return b;
	}

	/**
	 * 验证是否为8到11位数字 .
	 */
	public static boolean isNumericId(String id) {
		boolean isValid = false;

		if (TextUtils.isEmpty(id)) {
			return false;
		}

		// Leading zeros are allowed.
		String expression = "^[0-9]{8,11}$";
		CharSequence inputStr = id;
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * @Description:密码由英文或数字组成，6到12位
	 */
	public static boolean isValidPassword(String value) {
		if (value == null || "".equals(value)) {
			return false;
		}
		// Only ASCII letters and digits are accepted.
		String check = "^[0-9a-zA-Z]{6,12}$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(value);
		if (matcher.matches()) {
			return true;
		}
		return false;
	}

	public static String getString(Context context, int resId) {
		Resources res = context.getResources();
		return res.getString(resId);
	}
	
	
	
	public static String formatDateString(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String result = "";
		try {
			// The parse ignores text after the date, and re-formatting pads the month and day to
			// two digits. Unparseable input returns "".
			result = sdf.format(sdf.parse(dateString));
		} catch (ParseException e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Description 格式化钱
	 */
	public static String formatMoney(String money){
		
		if(!TextUtils.isEmpty(money)){
			String result = "0.00";
			DecimalFormat df = new DecimalFormat("#0.00");
			Number number;
			try {
				// Parsing follows the device's default locale for decimal and grouping separators,
				// and stops at the first character that is not part of a number. "12.5" gives
				// "12.50".
				number = NumberFormat.getInstance().parse(money);
				result = df.format(number);
			} catch (ParseException e) {
				LogUtils.debug(TAG, e);
				e.printStackTrace();
			}
			return result;
		}else{
			return "0.00";
		}
	}
	
	public static String formatAmount(double amount){
		DecimalFormat df = new DecimalFormat("#0.00");
		return df.format(amount);
	}
	
	/**
	 * Description 格式化钱，带人民币符号
	 */
	public static String formatCurrency(String money){
		if(!TextUtils.isEmpty(money)){
			String result = "0.00";
			DecimalFormat df = new DecimalFormat("￥#0.00");
			Number number;
			try {
				// Parses like formatMoney; the result is prefixed with ￥.
				number = NumberFormat.getInstance().parse(money);
				result = df.format(number);
			} catch (ParseException e) {
				LogUtils.debug(TAG, e);
				e.printStackTrace();
			}
			return result;
		}
		return "￥0.00";
	}
	
	public static String formatCurrencyAmount(double amount){
		DecimalFormat df = new DecimalFormat("￥#0.00");
		return df.format(amount);
	}
	
}
