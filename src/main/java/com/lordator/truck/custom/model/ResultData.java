package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The reply envelope of every api call: {"result":"1","msg":"...","data":...}. result "1" is
 * success; data is the payload of type T.
 */
public class ResultData<T> {
	@JSONField(name = "result")
	private String result;
	@JSONField(name = "msg")
	private String msg;
	@JSONField(name = "data")
	private T data;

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

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
