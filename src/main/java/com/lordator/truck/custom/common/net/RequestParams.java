package com.lordator.truck.custom.common.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String key/values of a request, in the order they were put. RequestManager sends them as the
 * query string of a GET or DELETE and as the form body of a POST or PUT.
 */
public class RequestParams {
	private final LinkedHashMap<String, String> mParams = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		mParams.put(key, value);
	}

	/**
	 * "k1=v1&k2=v2", each part URL-encoded as UTF-8. A null value is left out.
	 */
	String getEncodedString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : mParams.entrySet()) {
				if (entry.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				sb.append('=');
				sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}
}
