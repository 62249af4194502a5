package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's com.umeng.message.entity.UMessage: a push message, read from
 * its JSON {"body":{"text":...,"custom":...}}.
 */
public class UMessage {
	public String text;
	public String custom;

	public UMessage(JSONObject json) throws JSONException {
		JSONObject body = json.getJSONObject("body");
		text = body.optString("text");
		custom = body.optString("custom");
	}
}
