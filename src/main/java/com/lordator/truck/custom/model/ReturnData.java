package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply of api/caskorder: the id of the order just created.
 */
public class ReturnData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "OrderID")
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
