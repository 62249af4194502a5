package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptorFactory.
 */
public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
