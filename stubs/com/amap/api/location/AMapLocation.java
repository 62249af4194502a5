/*
 * Carries a fix with address parts and an error code; its setters are package-private, so code
 * outside this package cannot set them.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation: a position fix with
 * the address parts AMap adds to it, and an error code (0 = success).
 */
public class AMapLocation extends Location {
	private String mProvince;
	private String mCity;
	private String mCityCode;
	private String mAdCode;
	private String mDistrict;
	private String mRoad;
	private String mAddress;
	private String mPoiName;
	private int mErrorCode;
	private String mErrorInfo;

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getProvince() {
		return mProvince;
	}

	public String getCity() {
		return mCity;
	}

	public String getCityCode() {
		return mCityCode;
	}

	public String getAdCode() {
		return mAdCode;
	}

	public String getDistrict() {
		return mDistrict;
	}

	public String getRoad() {
		return mRoad;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getPoiName() {
		return mPoiName;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getErrorInfo() {
		return mErrorInfo;
	}

	void setProvince(String province) {
		mProvince = province;
	}

	void setCity(String city) {
		mCity = city;
	}

	void setCityCode(String cityCode) {
		mCityCode = cityCode;
	}

	void setAdCode(String adCode) {
		mAdCode = adCode;
	}

	void setDistrict(String district) {
		mDistrict = district;
	}

	void setRoad(String road) {
		mRoad = road;
	}

	void setAddress(String address) {
		mAddress = address;
	}

	void setPoiName(String poiName) {
		mPoiName = poiName;
	}

	void setErrorCode(int errorCode) {
		mErrorCode = errorCode;
	}

	void setErrorInfo(String errorInfo) {
		mErrorInfo = errorInfo;
	}
}
