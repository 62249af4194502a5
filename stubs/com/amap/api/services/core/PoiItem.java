package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem: a place found by
 * PoiSearch (id, position, name and address).
 */
public class PoiItem {
	private final String mPoiId;
	private final LatLonPoint mLatLonPoint;
	private final String mTitle;
	private final String mSnippet;

	public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
		mPoiId = poiId;
		mLatLonPoint = latLonPoint;
		mTitle = title;
		mSnippet = snippet;
	}

	public String getPoiId() {
		return mPoiId;
	}

	public LatLonPoint getLatLonPoint() {
		return mLatLonPoint;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSnippet() {
		return mSnippet;
	}
}
