package com.umeng.common.message;

/**
 * Stand-in for the Umeng push SDK's log helper com.umeng.common.message.Log: writes to
 * android.util.Log (a null message is logged as "null").
 */
public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}
}
