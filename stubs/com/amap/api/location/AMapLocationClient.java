package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (the device's
 * positioning isn't here): each startLocation reports one fix to the listener, posted on the main
 * looper, built from system properties (defaults: Tiananmen, Beijing):
 * amap.lat, amap.lng, amap.province, amap.city, amap.citycode, amap.adcode, amap.district,
 * amap.road, amap.address, amap.poi. Error code 0.
 */
public class AMapLocationClient {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AMapLocationListener mListener;

	private final Runnable mReport = new Runnable() {
		@Override
		public void run() {
			if (mListener != null) {
				mListener.onLocationChanged(currentFix());
			}
		}
	};

	public AMapLocationClient(Context context) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		mListener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
	}

	public void startLocation() {
		mHandler.post(mReport);
	}

	public void stopLocation() {
		mHandler.removeCallbacks(mReport);
	}

	public void onDestroy() {
		mHandler.removeCallbacks(mReport);
		mListener = null;
	}

	private static AMapLocation currentFix() {
		AMapLocation location = new AMapLocation("lbs");
		location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "39.908692")));
		location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "116.397477")));
		location.setTime(System.currentTimeMillis());
		location.setProvince(System.getProperty("amap.province", "北京市"));
		location.setCity(System.getProperty("amap.city", "北京市"));
		location.setCityCode(System.getProperty("amap.citycode", "010"));
		location.setAdCode(System.getProperty("amap.adcode", "110101"));
		location.setDistrict(System.getProperty("amap.district", "东城区"));
		location.setRoad(System.getProperty("amap.road", "东长安街"));
		location.setAddress(System.getProperty("amap.address", "北京市东城区东长安街"));
		location.setPoiName(System.getProperty("amap.poi", "天安门"));
		location.setErrorCode(0);
		location.setErrorInfo("success");
		return location;
	}
}
