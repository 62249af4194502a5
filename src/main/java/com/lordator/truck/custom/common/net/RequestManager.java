package com.lordator.truck.custom.common.net;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lordator.truck.custom.common.AppContant;
import com.lordator.truck.custom.common.AppContext;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * The app's HTTP client, on one Volley queue. Every call takes a path relative to
 * AppContant.SERVER_HOST ("api/..."), a listener and an action id that the listener gets back.
 * onRequest() runs before the request is queued; onSuccess (the body decoded as UTF-8, the
 * response headers) or onFailure then runs on the main thread, unless the listener is a screen
 * that has been destroyed (BaseActivity unbinds its views then).
 * <ul>
 * <li>get, getData, getObject: GET, RequestParams as the query string.</li>
 * <li>postObject, putObject: POST/PUT, RequestParams as a form body.</li>
 * <li>postData, putData: POST/PUT, the bean as a fastjson JSON body.</li>
 * <li>deleteObject: DELETE, RequestParams as the query string.</li>
 * </ul>
 */
public class RequestManager {
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";
	private static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";

	private static RequestManager sInstance;

	private final RequestQueue mRequestQueue;

	private RequestManager() {
		mRequestQueue = Volley.newRequestQueue(AppContext.getInstance().getContext());
	}

	public static synchronized RequestManager getInstance() {
		if (sInstance == null) {
			sInstance = new RequestManager();
		}
		return sInstance;
	}

	/**
	 * The queue all requests go through; ImageManager loads images through it too.
	 */
	RequestQueue getRequestQueue() {
		return mRequestQueue;
	}

	public void get(String url, RequestParams params, RequestListener listener, int actionId) {
		send(Request.Method.GET, url, params, null, null, listener, actionId);
	}

	public void getData(String url, RequestParams params, RequestListener listener, int actionId) {
		send(Request.Method.GET, url, params, null, null, listener, actionId);
	}

	public void getObject(String url, RequestParams params, RequestListener listener, int actionId) {
		send(Request.Method.GET, url, params, null, null, listener, actionId);
	}

	public void postObject(String url, RequestParams params, RequestListener listener, int actionId) {
		send(Request.Method.POST, url, null, formBody(params), FORM_CONTENT_TYPE, listener, actionId);
	}

	public void putObject(String url, RequestParams params, RequestListener listener, int actionId) {
		send(Request.Method.PUT, url, null, formBody(params), FORM_CONTENT_TYPE, listener, actionId);
	}

	public void deleteObject(String url, RequestParams params, RequestListener listener, int actionId) {
		send(Request.Method.DELETE, url, params, null, null, listener, actionId);
	}

	public void postData(String url, Object bean, RequestListener listener, int actionId) {
		send(Request.Method.POST, url, null, jsonBody(bean), JSON_CONTENT_TYPE, listener, actionId);
	}

	public void putData(String url, Object bean, RequestListener listener, int actionId) {
		send(Request.Method.PUT, url, null, jsonBody(bean), JSON_CONTENT_TYPE, listener, actionId);
	}

	private static byte[] formBody(RequestParams params) {
		return params == null ? null : params.getEncodedString().getBytes(UTF_8);
	}

	private static byte[] jsonBody(Object bean) {
		return bean == null ? null : JSON.toJSONString(bean).getBytes(UTF_8);
	}

	private void send(int method, String url, RequestParams query, byte[] body, String contentType,
			RequestListener listener, int actionId) {
		StringBuilder fullUrl = new StringBuilder(AppContant.SERVER_HOST).append('/').append(url);
		if (query != null) {
			String queryString = query.getEncodedString();
			if (queryString.length() > 0) {
				// Some paths already carry a query ("api/CCouponList?id=...").
				fullUrl.append(url.indexOf('?') >= 0 ? '&' : '?').append(queryString);
			}
		}
		listener.onRequest();
		AppRequest request = new AppRequest(method, fullUrl.toString(), body, contentType, listener, url, actionId);
		request.setShouldCache(false);
		mRequestQueue.add(request);
	}

	private static String errorMessage(VolleyError error) {
		if (error.networkResponse != null) {
			return "HTTP " + error.networkResponse.statusCode;
		}
		if (error.getMessage() != null) {
			return error.getMessage();
		}
		return error.getClass().getSimpleName();
	}

	/**
	 * Hands the raw response to the listener: the body as UTF-8 text whatever charset the server
	 * names, and the response headers.
	 */
	private static class AppRequest extends Request<NetworkResponse> {
		private final byte[] mBody;
		private final String mContentType;
		private final RequestListener mListener;
		private final String mRelativeUrl;
		private final int mActionId;

		AppRequest(int method, String fullUrl, byte[] body, String contentType,
				final RequestListener listener, final String relativeUrl, final int actionId) {
			super(method, fullUrl, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if (!gone(listener)) {
						listener.onFailure(errorMessage(error), relativeUrl, actionId);
					}
				}
			});
			mBody = body;
			mContentType = contentType;
			mListener = listener;
			mRelativeUrl = relativeUrl;
			mActionId = actionId;
		}

		@Override
		public byte[] getBody() {
			return mBody;
		}

		@Override
		public String getBodyContentType() {
			return mContentType != null ? mContentType : super.getBodyContentType();
		}

		@Override
		protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
			return Response.success(response, null);
		}

		@Override
		protected void deliverResponse(NetworkResponse response) {
			if (!gone(mListener)) {
				mListener.onSuccess(new String(response.data, UTF_8), response.headers, mRelativeUrl, mActionId);
			}
		}

		private static boolean gone(RequestListener listener) {
			return listener instanceof Activity && ((Activity) listener).isDestroyed();
		}
	}

	public interface RequestListener {
		void onSuccess(String response, Map<String, String> headers, String url, int actionId);

		void onFailure(String errorMsg, String url, int actionId);

		void onRequest();
	}
}
