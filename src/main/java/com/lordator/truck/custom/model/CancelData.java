/*
 * Holds one address row of a cancelled order, which fastjson fills from the keys Title, Address
 * and Phone. All three stay text, and the accessors only pass values through.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One address row of a cancelled order (title, address, phone).
 */
public class CancelData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Title")
	private String title;
	@JSONField(name = "Address")
	private String address;
	@JSONField(name = "Phone")
	private String phone;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
