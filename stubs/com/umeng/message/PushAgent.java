package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (Umeng's push service isn't
 * here). It gives this install its device token and keeps the app's push intent service class;
 * the stand-in entry point deliver(token, body) hands a message for this install's token to that
 * service the way a push would arrive, and disable answers its callback.
 */
public class PushAgent {
	private static PushAgent sInstance;

	private final Context mContext;
	private final String mDeviceToken;
	private volatile Class<?> mServiceClass;
	private volatile boolean mEnabled;

	private PushAgent(Context context) {
		mContext = context;
		// Made on first use and kept with the app's data, as long as the app stays installed.
		SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
		if (!prefs.contains("device_token")) {
			prefs.edit().putString("device_token", UUID.randomUUID().toString()).commit();
		}
		mDeviceToken = prefs.getString("device_token", null);
	}

	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new PushAgent(app);
		}
		return sInstance;
	}

	/** This install's device token, which the app's server addresses its pushes to. */
	public String getRegistrationId() {
		return mDeviceToken;
	}

	public void setPushIntentServiceClass(Class<?> serviceClass) {
		mServiceClass = serviceClass;
		mEnabled = true;
	}

	/**
	 * Switches push off (deliver drops messages until the app sets its service class again, as the
	 * login screens do) and answers the callback on the main looper with the device token.
	 */
	public void disable(final IUmengUnregisterCallback callback) {
		mEnabled = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onUnregistered(mDeviceToken);
			}
		});
	}

	/**
	 * Stand-in entry point (not Umeng API): delivers a push message to the install with that device
	 * token. body is the UMessage JSON, {"body":{"text":"...","title":"...","custom":"..."}}. When
	 * the token is this install's and the app has set its push intent service class,
	 * startService(new Intent(context, class).putExtra("body", body)) is posted to the main looper;
	 * otherwise (or after disable) the message is dropped.
	 */
	public static void deliver(final String token, final String body) {
		final PushAgent agent;
		synchronized (PushAgent.class) {
			agent = sInstance;
		}
		if (agent == null || !agent.mEnabled || !agent.mDeviceToken.equals(token)) {
			return;
		}
		final Class<?> serviceClass = agent.mServiceClass;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				agent.mContext.startService(new Intent(agent.mContext, serviceClass).putExtra("body", body));
			}
		});
	}
}
