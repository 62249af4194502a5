package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng push SDK's com.umeng.message.UmengBaseIntentService: the service a push
 * is delivered to (see PushAgent.deliver). Each intent, with the message JSON in the extra "body",
 * is handed to onMessage on the service's worker thread.
 */
public abstract class UmengBaseIntentService extends IntentService {

	public UmengBaseIntentService() {
		super("UmengBaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		onMessage(this, intent);
	}

	protected void onMessage(Context context, Intent intent) {
	}
}
