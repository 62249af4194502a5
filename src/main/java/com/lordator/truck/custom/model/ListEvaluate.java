/*
 * Holds one review that fastjson reads from AddTime, Message and Integral.
 * CcustomdriverevaListData extends it unchanged for the api/ccustomdrivereva list.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One review in the driver's evaluation list (UserCenetrData.List).
 */
public class ListEvaluate extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "AddTime")
	private String addTime;
	@JSONField(name = "Message")
	private String message;
	/**
	 * A float, so a fractional score such as 4.5 is kept.
	 */
	@JSONField(name = "Integral")
	private float integral;

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public float getIntegral() {
		return integral;
	}

	public void setIntegral(float integral) {
		this.integral = integral;
	}
}
