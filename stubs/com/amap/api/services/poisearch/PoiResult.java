package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiResult: one page of
 * places found, with the query that asked for them.
 */
public class PoiResult {
	private final PoiSearch.Query mQuery;
	private final ArrayList<PoiItem> mPois;

	PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
		mQuery = query;
		mPois = pois;
	}

	public ArrayList<PoiItem> getPois() {
		return mPois;
	}

	public PoiSearch.Query getQuery() {
		return mQuery;
	}
}
