package com.amap.api.maps;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdate: a camera move made by
 * CameraUpdateFactory and passed to AMap.moveCamera (there is no camera here).
 */
public class CameraUpdate {
	CameraUpdate() {
	}
}
