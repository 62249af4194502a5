package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.route.DrivePath: one driving path,
 * its distance in metres and the points it passes (start, passed points, end).
 */
public class DrivePath {
	private final float mDistance;
	private final List<LatLonPoint> mPolyline;

	DrivePath(float distance, List<LatLonPoint> polyline) {
		mDistance = distance;
		mPolyline = polyline;
	}

	/** Length in metres. */
	public float getDistance() {
		return mDistance;
	}

	public List<LatLonPoint> getPolyline() {
		return mPolyline;
	}
}
