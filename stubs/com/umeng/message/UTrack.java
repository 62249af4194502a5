package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's com.umeng.message.UTrack. The real one reports message
 * statistics to Umeng's server, which doesn't exist here, so tracking records nothing.
 */
public class UTrack {
	private static final UTrack sInstance = new UTrack();

	public static UTrack getInstance(Context context) {
		return sInstance;
	}

	public void trackMsgClick(UMessage message) {
	}
}
