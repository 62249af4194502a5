package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Marker: a marker kept by an AMap,
 * with its position and whether its info window is shown.
 */
public class Marker {
	private final AMap mMap;
	private final LatLng mPosition;
	private boolean mInfoWindowShown;

	public Marker(AMap map, LatLng position) {
		mMap = map;
		mPosition = position;
	}

	public boolean isInfoWindowShown() {
		return mInfoWindowShown;
	}

	public void showInfoWindow() {
		mInfoWindowShown = true;
	}

	public void hideInfoWindow() {
		mInfoWindowShown = false;
	}

	public void remove() {
		mInfoWindowShown = false;
		mMap.removeMarker(this);
	}

	public LatLng getPosition() {
		return mPosition;
	}
}
