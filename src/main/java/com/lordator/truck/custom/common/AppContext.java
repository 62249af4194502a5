package com.lordator.truck.custom.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.service.UmengPushIntentService;
import com.umeng.message.PushAgent;

/**
 * The app's Application (declared in the manifest). Holds the app-wide state the screens share:
 * the first and the latest location fix, the open push dialog and waiting screen, and the push
 * agent.
 */
public class AppContext extends Application {
	private static final String SHARE_PREF_NAME = "truck_custom";

	private static AppContext sInstance;

	/** Set by setPushInfo(); the login screens then give it the push service class. */
	public static PushAgent mPushAgent;
	/** Device token sent with logins. */
	public static String UMtoken;
	/** False while the order list screen is shown (OrderManageFragment), true once it stops. */
	public static boolean isOrderManage = true;

	private static Activity sPushActivity;
	private static Activity sWaittingActivity;
	private static boolean sCanCountdown = true;

	private SharedPreferences mSharePref;
	private ConnectivityManager mConnectManager;
	private LocationData mLocationData;
	private LocationData mCurrentLocationData;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		mSharePref = getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);
		mConnectManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// The push agent gives the device token that every login sends. A saved account logs in
		// again from the splash screen, which does not set up push, so push is switched on here
		// for it as the login screens do.
		setPushInfo();
		if (PersistentUtil.loadAccount(this) != null) {
			mPushAgent.setPushIntentServiceClass(UmengPushIntentService.class);
		}
	}

	public static AppContext getInstance() {
		return sInstance;
	}

	public Context getContext() {
		return getApplicationContext();
	}

	public SharedPreferences getSharePref() {
		return mSharePref;
	}

	public ConnectivityManager getConnectManager() {
		return mConnectManager;
	}

	/**
	 * The first location fix, kept for the city the app works in.
	 */
	public LocationData getLocationData() {
		return mLocationData;
	}

	public void setLocationData(LocationData locationData) {
		mLocationData = locationData;
	}

	/**
	 * The latest location fix.
	 */
	public LocationData getCurrentLocationData() {
		return mCurrentLocationData;
	}

	public void setCurrentLocationData(LocationData currentLocationData) {
		mCurrentLocationData = currentLocationData;
	}

	/**
	 * Gets the push agent into mPushAgent, and its device token into UMtoken.
	 */
	public void setPushInfo() {
		mPushAgent = PushAgent.getInstance(this);
		UMtoken = mPushAgent.getRegistrationId();
	}

	public static Activity getPushActivity() {
		return sPushActivity;
	}

	public static void setPushActivity(Activity activity) {
		sPushActivity = activity;
	}

	public static Activity getWaittingActivity() {
		return sWaittingActivity;
	}

	public static void setWaittingActivity(Activity activity) {
		sWaittingActivity = activity;
	}

	public static boolean getCanCountdown() {
		return sCanCountdown;
	}

	public static void setCanCountdown(boolean canCountdown) {
		sCanCountdown = canCountdown;
	}
}
