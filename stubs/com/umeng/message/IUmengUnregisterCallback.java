package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's com.umeng.message.IUmengUnregisterCallback: told when push is
 * switched off, with the device token.
 */
public interface IUmengUnregisterCallback {
	void onUnregistered(String registrationId);
}
