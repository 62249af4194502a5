/*
 * Filters a place list read once from the class path and then cached, sorts it by haversine
 * distance when a bound is set, and posts one page to the listener that was set at call time.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch (its server can't
 * be reached here): searches the small list of places shipped beside this class (places.json, read
 * from the class path) by keyword (contained in the title or the address; the category is not
 * used), city (name or city code) and, when a bound is set, distance from its centre (nearest
 * first). One page of the matches is answered to the listener on the main looper with code 0
 * (success, as the app checks).
 */
public class PoiSearch {
	/** Result code for a successful search. */
	static final int CODE_SUCCESS = 0;
	private static final double EARTH_RADIUS = 6371000d;

	private static List<Place> sPlaces;

	private final Query mQuery;
	private SearchBound mBound;
	private OnPoiSearchListener mListener;

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemSearched(PoiItem item, int rCode);
	}

	public static class Query {
		private final String mQueryString;
		private final String mCity;
		private int mPageNum = 0;
		private int mPageSize = 20;

		public Query(String query, String category, String city) {
			mQueryString = query;
			mCity = city;
		}

		public void setPageNum(int pageNum) {
			mPageNum = pageNum;
		}

		public void setPageSize(int pageSize) {
			mPageSize = pageSize;
		}
	}

	public static class SearchBound {
		private final LatLonPoint mCenter;
		private final int mRadius;

		public SearchBound(LatLonPoint center, int radiusInMeters) {
			mCenter = center;
			mRadius = radiusInMeters;
		}
	}

	public PoiSearch(Context context, Query query) {
		mQuery = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		mListener = listener;
	}

	public void setBound(SearchBound bound) {
		mBound = bound;
	}

	public void searchPOIAsyn() {
		final List<Place> matches = new ArrayList<Place>();
		String keyword = mQuery.mQueryString == null ? "" : mQuery.mQueryString;
		String city = mQuery.mCity == null ? "" : mQuery.mCity;
		for (Place place : places()) {
			if (!keyword.isEmpty() && !place.title.contains(keyword) && !place.snippet.contains(keyword)) {
				continue;
			}
			if (!city.isEmpty() && !city.equals(place.city) && !city.equals(place.cityCode)) {
				continue;
			}
			if (mBound != null && distance(mBound.mCenter, place.point) > mBound.mRadius) {
				continue;
			}
			matches.add(place);
		}
		if (mBound != null) {
			final LatLonPoint center = mBound.mCenter;
			Collections.sort(matches, new Comparator<Place>() {
				@Override
				public int compare(Place a, Place b) {
					return Double.compare(distance(center, a.point), distance(center, b.point));
				}
			});
		}
		ArrayList<PoiItem> page = new ArrayList<PoiItem>();
		// Pages count from zero here, so pageNum 2 with pageSize 20 starts at match 40; a page
		// past the end comes back empty, still with code 0.
		int from = mQuery.mPageNum * mQuery.mPageSize;
		for (int i = from; i < matches.size() && i < from + mQuery.mPageSize; i++) {
			Place place = matches.get(i);
			page.add(new PoiItem(place.id, place.point, place.title, place.snippet));
		}
		final PoiResult result = new PoiResult(mQuery, page);
		// The listener is read now, so one set after this call is not told; onPoiItemSearched is
		// never called in this stub.
		final OnPoiSearchListener listener = mListener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onPoiSearched(result, CODE_SUCCESS);
				}
			}
		});
	}

	private static synchronized List<Place> places() {
		if (sPlaces == null) {
			InputStream in = PoiSearch.class.getResourceAsStream("places.json");
			if (in == null) {
				throw new IllegalStateException("places.json is not on the class path");
			}
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				JSONArray array = new JSONArray(out.toString("UTF-8"));
				List<Place> places = new ArrayList<Place>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					places.add(new Place(o.getString("id"), o.getString("title"), o.getString("snippet"),
							o.getString("city"), o.getString("citycode"),
							new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"))));
				}
				sPlaces = places;
			} catch (IOException | JSONException e) {
				throw new IllegalStateException("places.json can't be read", e);
			} finally {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
		return sPlaces;
	}

	/** Great-circle distance in metres (haversine). */
	private static double distance(LatLonPoint a, LatLonPoint b) {
		double lat1 = Math.toRadians(a.getLatitude());
		double lat2 = Math.toRadians(b.getLatitude());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
	}

	private static class Place {
		final String id;
		final String title;
		final String snippet;
		final String city;
		final String cityCode;
		final LatLonPoint point;

		Place(String id, String title, String snippet, String city, String cityCode, LatLonPoint point) {
			this.id = id;
			this.title = title;
			this.snippet = snippet;
			this.city = city;
			this.cityCode = cityCode;
			this.point = point;
		}
	}
}
