package com.amap.api.maps;

/**
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.MapsInitializer: keeps the map cache
 * directory the app sets (the stand-in map caches nothing).
 */
public class MapsInitializer {
	public static String sdcardDir = "";
}
