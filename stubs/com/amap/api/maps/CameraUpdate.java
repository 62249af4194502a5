package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdate: a camera move (a new target,
 * a new zoom, or both) made by CameraUpdateFactory and applied by AMap.moveCamera.
 */
public class CameraUpdate {
	private final LatLng mTarget;
	private final Float mZoom;

	CameraUpdate(LatLng target, Float zoom) {
		mTarget = target;
		mZoom = zoom;
	}

	LatLng getTarget() {
		return mTarget;
	}

	Float getZoom() {
		return mZoom;
	}
}
