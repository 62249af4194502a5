package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption: keeps the
 * mode, once-only flag and interval the app asks for.
 */
public class AMapLocationClientOption {
	private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
	private boolean mOnceLocation;
	private long mInterval = 2000;

	public enum AMapLocationMode {
		Hight_Accuracy
	}

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		mLocationMode = mode;
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
		mOnceLocation = onceLocation;
		return this;
	}

	public AMapLocationClientOption setInterval(long interval) {
		mInterval = interval;
		return this;
	}
}
