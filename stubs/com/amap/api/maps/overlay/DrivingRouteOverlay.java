package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.overlay.DrivingRouteOverlay: puts a
 * driving path on an AMap (start and end markers, a station marker at each point the path passes
 * between them, and the route line through its points) and takes it off again. Nothing is drawn;
 * the AMap keeps the markers and the line.
 */
public class DrivingRouteOverlay {
	protected AMap mAMap;
	protected Marker startMarker;
	protected Marker endMarker;
	protected LatLng startPoint;
	protected LatLng endPoint;
	protected List<Marker> stationMarkers = new ArrayList<Marker>();

	private final DrivePath mDrivePath;
	private List<LatLng> mRoute;

	public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end) {
		mAMap = aMap;
		mDrivePath = drivePath;
		startPoint = toLatLng(start);
		endPoint = toLatLng(end);
	}

	/** Adds the start and end markers (default icons); subclasses put their own. */
	protected void addStartAndEndMarker() {
		startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint));
		endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint));
	}

	public void addToMap() {
		List<LatLonPoint> points = mDrivePath.getPolyline();
		mRoute = new ArrayList<LatLng>();
		for (int i = 0; i < points.size(); i++) {
			LatLng point = toLatLng(points.get(i));
			mRoute.add(point);
			if (i > 0 && i < points.size() - 1) {
				stationMarkers.add(mAMap.addMarker(new MarkerOptions().position(point)));
			}
		}
		mAMap.addRoute(mRoute);
		addStartAndEndMarker();
	}

	public void removeFromMap() {
		if (startMarker != null) {
			startMarker.remove();
		}
		if (endMarker != null) {
			endMarker.remove();
		}
		for (Marker marker : stationMarkers) {
			marker.remove();
		}
		if (mRoute != null) {
			mAMap.removeRoute(mRoute);
		}
	}

	/** Centres the camera on the middle of the box around the start, the end and the route. */
	public void zoomToSpan() {
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(startPoint);
		points.add(endPoint);
		if (mRoute != null) {
			points.addAll(mRoute);
		}
		double south = 90, north = -90, west = 180, east = -180;
		for (LatLng p : points) {
			south = Math.min(south, p.latitude);
			north = Math.max(north, p.latitude);
			west = Math.min(west, p.longitude);
			east = Math.max(east, p.longitude);
		}
		mAMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng((south + north) / 2, (west + east) / 2)));
	}

	private static LatLng toLatLng(LatLonPoint point) {
		return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
	}
}
