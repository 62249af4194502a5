package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap: nothing is drawn; it keeps the
 * markers, route lines, camera and listeners the app sets, and getters show them.
 */
public class AMap {
	private final UiSettings mUiSettings = new UiSettings();
	private final List<Marker> mMarkers = new ArrayList<Marker>();
	private final List<List<LatLng>> mRoutes = new ArrayList<List<LatLng>>();
	private LatLng mCameraTarget;
	private float mCameraZoom = 10f;
	private OnMapClickListener mOnMapClickListener;
	private OnMarkerClickListener mOnMarkerClickListener;
	private OnInfoWindowClickListener mOnInfoWindowClickListener;
	private InfoWindowAdapter mInfoWindowAdapter;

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
		Marker marker = new Marker(this, options.getPosition(), options.getIcon());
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
		if (update.getTarget() != null) {
			mCameraTarget = update.getTarget();
		}
		if (update.getZoom() != null) {
			mCameraZoom = update.getZoom();
		}
	}

	/** Removes every marker and route line. */
	public void clear() {
		mMarkers.clear();
		mRoutes.clear();
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mOnMapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		mOnMarkerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		mOnInfoWindowClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		mInfoWindowAdapter = adapter;
	}

	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(mMarkers);
	}

	public List<List<LatLng>> getRoutes() {
		return new ArrayList<List<LatLng>>(mRoutes);
	}
}
