package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI. The real one relays the
 * platform client's activity result to the share; the stand-in shares without a client, so
 * there is nothing to relay.
 */
public class UMShareAPI {
	private static final UMShareAPI sInstance = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return sInstance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
