package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (Umeng's push service isn't
 * here). It keeps the app's push intent service class; the stand-in entry point deliver(body)
 * hands a message to that service the way a push would arrive, and disable answers its callback.
 */
public class PushAgent {
	private static final String DEVICE_TOKEN = "standin-device-token";

	private static PushAgent sInstance;

	private final Context mContext;
	private volatile Class<?> mServiceClass;
	private volatile boolean mEnabled;

	private PushAgent(Context context) {
		mContext = context;
	}

	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new PushAgent(app);
		}
		return sInstance;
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
				callback.onUnregistered(DEVICE_TOKEN);
			}
		});
	}

	/**
	 * Stand-in entry point (not Umeng API): delivers a push message. body is the UMessage JSON,
	 * {"body":{"text":"...","title":"...","custom":"..."}}. When the app has set its push intent
	 * service class, startService(new Intent(context, class).putExtra("body", body)) is posted to
	 * the main looper; otherwise (or after disable) the message is dropped.
	 */
	public static void deliver(final String body) {
		final PushAgent agent;
		synchronized (PushAgent.class) {
			agent = sInstance;
		}
		if (agent == null || !agent.mEnabled) {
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
