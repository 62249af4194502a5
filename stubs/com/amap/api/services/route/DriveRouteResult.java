package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.route.DriveRouteResult: the start,
 * the end and the driving paths found between them.
 */
public class DriveRouteResult {
	private final LatLonPoint mStartPos;
	private final LatLonPoint mTargetPos;
	private final List<DrivePath> mPaths;

	DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<DrivePath> paths) {
		mStartPos = startPos;
		mTargetPos = targetPos;
		mPaths = paths;
	}

	public List<DrivePath> getPaths() {
		return mPaths;
	}

	public LatLonPoint getStartPos() {
		return mStartPos;
	}

	public LatLonPoint getTargetPos() {
		return mTargetPos;
	}
}
