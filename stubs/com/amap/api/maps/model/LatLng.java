package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.LatLng: a map position.
 */
public class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
