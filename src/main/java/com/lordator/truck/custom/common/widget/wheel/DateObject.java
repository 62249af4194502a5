package com.lordator.truck.custom.common.widget.wheel;

import java.util.Calendar;

public class DateObject {
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int week;
	private String listItem;
	
	
	public DateObject(int year, int month, int day, int week) {
		super();
		this.year = year;
		// A day past the end of today's month rolls into the next month, and December into
		// January of the next year. The length used is today's month, not the given one. For
		// example, day 33 in a 31-day month gives month + 1, day 2.
		if (day > Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)) {
			this.year = year + month / 12;
			this.month = month % 12 + 1;
			this.day = day % Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
		} else {
			this.month = month;
			this.day = day;
		}
		
		// Folds week into 1..7 to match the Calendar day constants. For example, 8 gives 1
		// (SUNDAY), and 0 or 7 gives 7 (SATURDAY).
		this.week = week%7 == 0? 7:week%7;
		// The given day, before any roll into the next month, is compared with today, so the day
		// after the last of the month is still 明天.
		if (day == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
			listItem = "今天";
		} else if (day == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+1) {
			listItem = "明天";
		} else {
			listItem = String.format("%02d", this.month) + "月" 
					+  String.format("%02d", this.day) + "日 "
					+ getDayOfWeekCN(this.week);
		}
		
	}
	
	
	public DateObject(int hour, int minute, boolean isHour) {
		super();

		if (isHour) {
			// A minute of -1 marks the immediate entry, which stores hour + 1.
			if (minute == -1) {
				listItem = "立即用车";
				this.hour = hour + 1;
			} else if (hour < 24) {
				this.hour = hour;
				listItem = this.hour + "时";
			}
		} else {
			if (!isHour) {
				this.minute = minute;
				listItem = this.minute + "分";
			}
			
		}
		
	}
	
	public int getHour() {
		return hour;
	}


	public void setHour(int hour) {
		this.hour = hour;
	}


	public int getMinute() {
		return minute;
	}


	public void setMinute(int minute) {
		this.minute = minute;
	}


	public int getWeek() {
		return week;
	}
	public void setWeek(int week) {
		this.week = week;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}


	public String getListItem() {
		return listItem;
	}


	public void setListItem(String listItem) {
		this.listItem = listItem;
	}
	
	/**
	 * Returns null for any value outside Calendar.SUNDAY..SATURDAY.
	 */
	public static String getDayOfWeekCN(int day_of_week){
		String result = null;
		switch(day_of_week){
		case Calendar.SUNDAY :
		result = "周日";
		break;
		case Calendar.MONDAY :
		result = "周一";
		break;
		case Calendar.TUESDAY :
		result = "周二";
		break;
		case Calendar.WEDNESDAY :
		result = "周三";
		break;
		case Calendar.THURSDAY :
		result = "周四";
		break;
		case Calendar.FRIDAY :
		result = "周五";
		break;
		case Calendar.SATURDAY :
		result = "周六";
		break;
		}
		return result;
		}

}
