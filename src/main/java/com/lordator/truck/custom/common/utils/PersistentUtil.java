package com.lordator.truck.custom.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.lordator.truck.custom.model.LoginData;

/**
 * Keeps the logged-in account (LoginData as fastjson JSON) in the app's preferences.
 */
public class PersistentUtil {
	private static final String PREF_NAME = "account";
	private static final String KEY_ACCOUNT = "login_data";

	public static void saveAccount(Context context, LoginData loginData) {
		prefs(context).edit().putString(KEY_ACCOUNT, JSON.toJSONString(loginData)).commit();
	}

	/**
	 * @return the saved account, or null when none is saved (never logged in, or logged out)
	 */
	public static LoginData loadAccount(Context context) {
		String json = prefs(context).getString(KEY_ACCOUNT, null);
		if (json == null) {
			return null;
		}
		return JSON.parseObject(json, LoginData.class);
	}

	public static void loginOut(Context context) {
		prefs(context).edit().remove(KEY_ACCOUNT).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
