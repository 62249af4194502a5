package com.amap.api.maps;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.UiSettings: keeps which map controls the
 * app turned on or off (nothing is drawn).
 */
public class UiSettings {
	private boolean mScaleControlsEnabled = true;
	private boolean mZoomControlsEnabled = true;
	private boolean mCompassEnabled = true;
	private boolean mMyLocationButtonEnabled = true;

	UiSettings() {
	}

	public void setScaleControlsEnabled(boolean enabled) {
		mScaleControlsEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		mZoomControlsEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		mCompassEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		mMyLocationButtonEnabled = enabled;
	}
}
