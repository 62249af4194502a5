/*
 * Turns a timestamp string into a short label relative to the current day. Today and tomorrow get
 * a word prefix followed by the time only, and any other day keeps the month, day and time.
 */
package com.lordator.truck.custom.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * The input must match yyyy/MM/dd HH:mm:ss. Null or empty input returns an empty string, and
	 * text that does not parse throws ParseException.
	 */
	public static String formatDateTime(String str) throws ParseException {
        String formatDateTime = "";
		// 输入时间格式
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		if (str == null || "".equals(str)) {
			return formatDateTime;
		}
		// 字符转时间
		Date myDate = formatter.parse(str);
		// 获取时间
		Calendar calendar = Calendar.getInstance();
		Calendar calendar_today = Calendar.getInstance();
		// Marks the last second of today, which is the lower bound for the tomorrow case.
		calendar_today.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		calendar_today.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		calendar_today.set(Calendar.DATE, calendar.get(Calendar.DATE));
		calendar_today.set(Calendar.HOUR_OF_DAY, 23);
		calendar_today.set(Calendar.MINUTE, 59);
		calendar_today.set(Calendar.SECOND, 59);
		Calendar calendar_next = Calendar.getInstance();
		calendar_next.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		calendar_next.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		// Adding one day rolls into the next month or year because Calendar is lenient by default,
		// so this gives the last second of tomorrow as the upper bound.
		calendar_next.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
		calendar_next.set(Calendar.HOUR_OF_DAY, 23);
		calendar_next.set(Calendar.MINUTE, 59);
		calendar_next.set(Calendar.SECOND, 59);
		// 输入日期
		calendar.setTime(myDate);
		// A time on today's date gets the today label, and only the time part is kept. Past days
		// fall through to the date below.
		if (calendar.get(Calendar.YEAR) == calendar_today.get(Calendar.YEAR)
				&& calendar.get(Calendar.DAY_OF_YEAR) == calendar_today.get(Calendar.DAY_OF_YEAR)) {
			formatDateTime = "今天" + " " + str.split(" ")[1];
		} else if (calendar.after(calendar_today) && calendar.before(calendar_next)) {
			formatDateTime = "明天" + " " + str.split(" ")[1];
		} else {
			// Other days drop everything up to and including the first slash, so yyyy/MM/dd
			// HH:mm:ss becomes MM/dd HH:mm:ss; with a four-digit year, start is 5.
			int start = str.indexOf("/")+1;
			int end = str.length();
			formatDateTime = str.substring(start, end);
			
		}

		return formatDateTime;
	}

}
