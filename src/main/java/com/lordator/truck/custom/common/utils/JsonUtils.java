package com.lordator.truck.custom.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * fastjson parsing helpers. Both return null for null, empty or malformed input.
 */
public class JsonUtils {

	/**
	 * Parses json into a generic type, e.g. new TypeReference&lt;ResultData&lt;LoginData&gt;&gt;() {}.
	 */
	public static <T> T fromJsonGeneric(String json, TypeReference<T> type) {
		try {
			return JSON.parseObject(json, type);
		} catch (RuntimeException e) {
			LogUtil.e("JsonUtils", "cannot parse: " + json, e);
			return null;
		}
	}

	/**
	 * Parses a JSON array into a list of clazz.
	 */
	public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
		try {
			return JSON.parseArray(json, clazz);
		} catch (RuntimeException e) {
			LogUtil.e("JsonUtils", "cannot parse: " + json, e);
			return null;
		}
	}
}
