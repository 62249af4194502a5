package com.amap.api.maps;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.UiSettings: the map controls the app turns
 * on or off (nothing is drawn, so the setters do nothing).
 */
public class UiSettings {
	UiSettings() {
	}

	public void setScaleControlsEnabled(boolean enabled) {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setCompassEnabled(boolean enabled) {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}
}
