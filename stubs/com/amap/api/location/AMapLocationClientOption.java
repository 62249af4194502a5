package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption: takes the
 * mode, once-only flag and interval the app asks for (the stand-in client reports one fix per
 * startLocation whatever they are).
 */
public class AMapLocationClientOption {
	public enum AMapLocationMode {
		Hight_Accuracy
	}

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
		return this;
	}

	public AMapLocationClientOption setInterval(long interval) {
		return this;
	}
}
