/*
 * Carries login-related values: phone, password, validation code, city code, an ID and two further
 * codes, each bound to a JSON key by @JSONField. It also carries a device token and a client type
 * that have no annotation.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Phone")
	private String phone;
	@JSONField(name = "Pwd")
	private String pwd;
	@JSONField(name = "ValidateCode")
	private String validateCode;
	@JSONField(name = "CityCode")
	private String cityCode;
	/**
	 * The JSON key ID maps to customId, so the Java name differs from the key, and callers use
	 * getCustomId.
	 */
	@JSONField(name = "ID")
	private String customId;
	/**
	 * The accessors are gettJNo and settJNo, keeping the field's lower-case t, so callers must use
	 * that exact spelling.
	 */
	@JSONField(name = "TJNo")
	private String tJNo;
	@JSONField(name = "LogBill")
	private String logBill;
	private String DeviceToken;
	private String ClientType;

	public String getDeviceToken() {
		return DeviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		DeviceToken = deviceToken;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String gettJNo() {
		return tJNo;
	}

	public void settJNo(String tJNo) {
		this.tJNo = tJNo;
	}

	public String getCustomId() {
		return customId;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public String getLogBill() {
		return logBill;
	}

	public void setLogBill(String logBill) {
		this.logBill = logBill;
	}

	public String getClientType() {
		return ClientType;
	}

	public void setClientType(String clientType) {
		ClientType = clientType;
	}


}
