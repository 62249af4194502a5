package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MarkerOptions: the position of a
 * marker to add (the icon is taken and dropped: nothing is drawn).
 */
public class MarkerOptions {
	private LatLng mPosition;

	public MarkerOptions position(LatLng position) {
		mPosition = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	public LatLng getPosition() {
		return mPosition;
	}
}
