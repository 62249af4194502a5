/*
 * Holds one coupon as fastjson reads it. Here the ID is text, unlike the int IDs of several other
 * models, and the accessors only pass values through.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A coupon of the customer (api/CCouponList).
 */
public class CouponsData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private String id;
	@JSONField(name = "Title")
	private String title;
	/**
	 * The end time stays text as sent, and nothing here parses it or compares it with the clock.
	 */
	@JSONField(name = "EndTime")
	private String endTime;
	/**
	 * A whole amount in yuan.
	 */
	@JSONField(name = "Price")
	private int price;
	@JSONField(name = "Description")
	private String description;

	/**
	 * The getter and setter repeat the field's "ID" name, so the key stays "ID" whatever name
	 * fastjson would derive from getID and setID.
	 */
	@JSONField(name = "ID")
	public String getID() {
		return id;
	}

	@JSONField(name = "ID")
	public void setID(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
