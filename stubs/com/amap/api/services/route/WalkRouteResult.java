package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.route.WalkRouteResult. The app only
 * implements the callback that takes it; no walking route is ever searched.
 */
public class WalkRouteResult {
}
