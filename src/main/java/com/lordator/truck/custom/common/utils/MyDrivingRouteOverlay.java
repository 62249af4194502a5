/*
 * Draws a driving route on an AMap map with the app's own start, end and waypoint icons. It builds
 * on the library's DrivingRouteOverlay, which supplies the map, the points and the marker fields
 * used here. The waypoint list comes in through the constructor and is read in
 * addStartAndEndMarker.
 */
package com.lordator.truck.custom.common.utils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.lordator.truck.custom.R;

import java.util.List;

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {
	private List<LatLonPoint> amongPoints;

	public MyDrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath,
			LatLonPoint start, LatLonPoint end, List<LatLonPoint> amongPoints) {
		super(context, aMap, drivePath, start, end);
		this.amongPoints = amongPoints;
	}

	/**
	 * Replaces the default start and end markers and adds markers for at most the first two
	 * waypoints. A list of three or more still gets only two markers, and a null or empty list
	 * adds none.
	 */
	@Override
	protected void addStartAndEndMarker() {
		startMarker = mAMap.addMarker(new MarkerOptions()
				.position(startPoint)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_start)));
		endMarker = mAMap.addMarker(new MarkerOptions()
				.position(endPoint)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end)));
		
		// Waypoint markers are not stored in any field, so nothing in this class can remove them
		// later.
		if (amongPoints != null && amongPoints.size() > 0) {
			int size = amongPoints.size();
			for (int i = 0; i < size; i++) {
				
				//第一站坐标
				if (i==0) {
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point2));
					markerOptions.position(new LatLng(amongPoints.get(0).getLatitude(),amongPoints.get(0).getLongitude()));
					mAMap.addMarker(markerOptions);
				}
				//第二站坐标
				if (i==1) {
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point3));
					markerOptions.position(new LatLng(amongPoints.get(1).getLatitude(),amongPoints.get(1).getLongitude()));
					mAMap.addMarker(markerOptions);
				}
				
				
				
			}
		}
	}

	/**
	 * Removes each marker in the base class's stationMarkers list from the map; the list itself
	 * keeps its entries.
	 */
	public void removeStationMarkersFromMap() {
		for (Marker marker : this.stationMarkers) {
			marker.remove();
		}
	}
}
