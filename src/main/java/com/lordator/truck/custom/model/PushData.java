package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The payload of a push message (the JSON in UMessage.text).
 * Type: 1 driver found, 2/6 order changed, 3 payment due, 4 trip ended.
 */
public class PushData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Type")
	private String type;
	@JSONField(name = "Orderid")
	private String orderid;
	@JSONField(name = "Title")
	private String title;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
