/*
 * Holds the driver details attached to an order: name, licence plate, car model title, phone, an
 * order number string, a face image URL and an average score. Each is bound to the JSON key named
 * in its @JSONField.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DriverInformationData extends Data {
	private static final long serialVersionUID = 1L;

	@JSONField(name = "RealName")
	private String realName;
	@JSONField(name = "CarLicense")
	private String carLicense;
	@JSONField(name = "CarModelsTitle")
	private String carModelsTitle;
	@JSONField(name = "Phone")
	private String phone;
	/**
	 * The JSON key OrderNum is read into a field named orderNumber, and the accessors use that
	 * longer name, so callers ask for getOrderNumber.
	 */
	@JSONField(name = "OrderNum")
	private String orderNumber;
	@JSONField(name = "FaceUrl")
	private String faceUrl;
	/**
	 * The JSON key AvgIntegral lands in a field spelled avaIntegral, and getAvaIntegral and
	 * setAvaIntegral follow the field's spelling, not the key's.
	 */
	@JSONField(name = "AvgIntegral")
	private double avaIntegral;

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getCarLicense() {
		return carLicense;
	}

	public void setCarLicense(String carLicense) {
		this.carLicense = carLicense;
	}

	public String getCarModelsTitle() {
		return carModelsTitle;
	}

	public void setCarModelsTitle(String carModelsTitle) {
		this.carModelsTitle = carModelsTitle;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public double getAvaIntegral() {
		return avaIntegral;
	}

	public void setAvaIntegral(double avaIntegral) {
		this.avaIntegral = avaIntegral;
	}

}
