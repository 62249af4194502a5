package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.route.BusRouteResult. The app only
 * implements the callback that takes it; no bus route is ever searched.
 */
public class BusRouteResult {
}
