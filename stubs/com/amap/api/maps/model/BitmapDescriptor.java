package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptor: a marker icon
 * (nothing is drawn, so it holds nothing).
 */
public class BitmapDescriptor {
	BitmapDescriptor() {
	}
}
