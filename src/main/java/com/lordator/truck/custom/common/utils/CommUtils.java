package com.lordator.truck.custom.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lordator.truck.custom.common.AppManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers: phone number check, network and app state, version name, time formatting,
 * assets and screen size.
 */
public class CommUtils {
	/** A mainland mobile number: 11 digits, starting with 13 to 19. */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean checkMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/**
	 * True when the device has a connected network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True when none of the app's screens is in front (no activity of the app is resumed).
	 */
	public static boolean isApplicationBroughtToBackground(Context context) {
		return !AppManager.getInstance().isAppInFront();
	}

	/**
	 * The versionName of the installed app, or "" when it cannot be read.
	 */
	public static String getAppVersionName(Context context) {
		try {
			String versionName = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			return versionName == null ? "" : versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * progress as a whole percentage of total, e.g. (250, 1000) gives "25%". A total of 0 or
	 * less (size unknown) gives "0%".
	 */
	public static String getPercent(int progress, int total) {
		if (total <= 0) {
			return "0%";
		}
		return (int) (progress * 100L / total) + "%";
	}

	/**
	 * The whole asset file as UTF-8 text, or null when it cannot be read.
	 */
	public static String readAssets(Context context, String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			LogUtil.e("CommUtils", "cannot read asset " + fileName, e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// already read or failed
				}
			}
		}
	}

	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * A chosen time as shown to the user, in the words of the time picker's date wheel:
	 * "今天 14:30", "明天 09:00", otherwise "12月25日 18:15".
	 */
	public static String getFormatTime(long millis) {
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(millis);
		Calendar today = Calendar.getInstance();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_YEAR, 1);
		String clock = getMillisSecsDate(millis, "HH:mm");
		if (isSameDay(time, today)) {
			return "今天 " + clock;
		} else if (isSameDay(time, tomorrow)) {
			return "明天 " + clock;
		}
		return getMillisSecsDate(millis, "MM月dd日 HH:mm");
	}

	private static boolean isSameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * millis formatted with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getMillisSecsDate(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
