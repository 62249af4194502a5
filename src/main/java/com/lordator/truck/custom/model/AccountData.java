package com.lordator.truck.custom.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * An account as stored in the bundled account.json (read by test/AndroidTest).
 */
public class AccountData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private String id;
	@JSONField(name = "Phone")
	private String phone;
	@JSONField(name = "CityCode")
	private String cityCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * The account as JSON, so that logging it shows its fields.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
