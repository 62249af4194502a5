package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap: nothing is drawn; it keeps the
 * markers and route lines the app puts on it, and getters show them.
 */
public class AMap {
	private final UiSettings mUiSettings = new UiSettings();
	private final List<Marker> mMarkers = new ArrayList<Marker>();
	private final List<List<LatLng>> mRoutes = new ArrayList<List<LatLng>>();

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	AMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options.getPosition());
		mMarkers.add(marker);
		return marker;
	}

	/** Called by Marker.remove. */
	public void removeMarker(Marker marker) {
		mMarkers.remove(marker);
	}

	/** Keeps a route line (the points a route overlay would draw). */
	public void addRoute(List<LatLng> points) {
		mRoutes.add(points);
	}

	public void removeRoute(List<LatLng> points) {
		mRoutes.remove(points);
	}

	public UiSettings getUiSettings() {
		return mUiSettings;
	}

	public void moveCamera(CameraUpdate update) {
	}

	/** Removes every marker and route line. */
	public void clear() {
		mMarkers.clear();
		mRoutes.clear();
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
	}

	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(mMarkers);
	}

	public List<List<LatLng>> getRoutes() {
		return new ArrayList<List<LatLng>>(mRoutes);
	}
}
