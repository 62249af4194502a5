package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptor: a marker icon,
 * kept as the drawable resource id it came from.
 */
public class BitmapDescriptor {
	private final int mResourceId;

	BitmapDescriptor(int resourceId) {
		mResourceId = resourceId;
	}
}
