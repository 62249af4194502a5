package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.route.RouteSearch (its server can't be
 * reached here): a driving route goes from the start through the passed points to the end, its
 * distance is the sum of the great-circle legs in metres, and the result is answered to the
 * listener on the main looper with code 0 (success, as the app checks).
 */
public class RouteSearch {
	public static final int DrivingDefault = 0;

	/** Result code for a successful search. */
	static final int CODE_SUCCESS = 0;
	private static final double EARTH_RADIUS = 6371000d;

	private OnRouteSearchListener mListener;

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int errorCode);

		void onDriveRouteSearched(DriveRouteResult result, int errorCode);

		void onWalkRouteSearched(WalkRouteResult result, int errorCode);
	}

	public static class FromAndTo {
		private final LatLonPoint mFrom;
		private final LatLonPoint mTo;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			mFrom = from;
			mTo = to;
		}
	}

	public static class DriveRouteQuery {
		private final FromAndTo mFromAndTo;
		private final List<LatLonPoint> mPassedByPoints;

		public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
				List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
			mFromAndTo = fromAndTo;
			mPassedByPoints = passedByPoints;
		}
	}

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		mListener = listener;
	}

	public void calculateDriveRouteAsyn(DriveRouteQuery query) {
		List<LatLonPoint> points = new ArrayList<LatLonPoint>();
		points.add(query.mFromAndTo.mFrom);
		if (query.mPassedByPoints != null) {
			points.addAll(query.mPassedByPoints);
		}
		points.add(query.mFromAndTo.mTo);
		double distance = 0;
		for (int i = 1; i < points.size(); i++) {
			distance += distance(points.get(i - 1), points.get(i));
		}
		List<DrivePath> paths = new ArrayList<DrivePath>();
		paths.add(new DrivePath((float) distance, points));
		final DriveRouteResult result = new DriveRouteResult(query.mFromAndTo.mFrom, query.mFromAndTo.mTo, paths);
		final OnRouteSearchListener listener = mListener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onDriveRouteSearched(result, CODE_SUCCESS);
				}
			}
		});
	}

	/** Great-circle distance in metres (haversine). */
	private static double distance(LatLonPoint a, LatLonPoint b) {
		double lat1 = Math.toRadians(a.getLatitude());
		double lat2 = Math.toRadians(b.getLatitude());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
	}
}
