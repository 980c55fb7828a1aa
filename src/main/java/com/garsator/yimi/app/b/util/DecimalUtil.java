/*
 * Each method parses both strings with BigDecimal, computes the result and returns toPlainString,
 * so results never use exponent notation.
 */
package com.garsator.yimi.app.b.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts held as text, so sums of prices carry no binary rounding.
 */
public class DecimalUtil {

	public static String multiply(String a, String b) {
		// The scales add up: "1.10" × "3" gives "3.30". Null or non-numeric text throws.
		return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
	}

	public static String add(String a, String b) {
		return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
	}

	/**
	 * Whole-number quotient with the fraction dropped, e.g. "12.9" / "2" gives "6".
	 */
	public static String divideWithRoundingDown(String a, String b) {
		// Rounds toward zero, so "-12.9" / "2" gives "-6"; a zero divisor throws
		// ArithmeticException.
		return new BigDecimal(a).divide(new BigDecimal(b), 0, RoundingMode.DOWN).toPlainString();
	}
}
