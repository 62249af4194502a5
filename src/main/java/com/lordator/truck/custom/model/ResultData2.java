package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The same envelope as ResultData, but data is kept as parsed JSON (a JSONArray or JSONObject)
 * whatever T is, so getData().toString() gives its JSON text for the caller to parse into T.
 */
public class ResultData2<T> {
	@JSONField(name = "result")
	private String result;
	@JSONField(name = "msg")
	private String msg;
	@JSONField(name = "data")
	private Object data;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
