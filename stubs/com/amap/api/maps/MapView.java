package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.MapView. The real view draws through
 * native libraries that don't load here; this one is an empty FrameLayout whose AMap keeps what
 * the app puts on the map. The host activity forwards its lifecycle calls, which have nothing to
 * drive here.
 */
public class MapView extends FrameLayout {
	private final AMap mMap = new AMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		return mMap;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}
}
