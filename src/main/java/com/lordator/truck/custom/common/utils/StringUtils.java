package com.lordator.truck.custom.common.utils;

/**
 * Null-safe text checks.
 */
public class StringUtils {

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence str) {
		return !isEmpty(str);
	}

	/**
	 * True for null, "" or only whitespace.
	 */
	public static boolean isBlank(CharSequence str) {
		if (str == null) {
			return true;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
