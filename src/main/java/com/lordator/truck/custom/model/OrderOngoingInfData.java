/*
 * Holds the driver details shown for an order in progress: phone, name, star rating, car license,
 * car model, order count and order state. Fastjson binds each field through its @JSONField key.
 * Star and OrderNum are typed as Number, so they can take whatever numeric form the parser
 * produces, and callers convert them with methods such as doubleValue(). The accessors only read
 * and assign fields.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 进行中   司机明细
 */
public class OrderOngoingInfData extends Data {
	
	@JSONField(name="DriverPhone")
	private String driverPhone;
	
	@JSONField(name="CarModelsTitle")
	private String carModelsTitle;
	
	@JSONField(name="CarLicense")
	private String carLicense;
	
	/**
	 * Because Star is a Number, it accepts both integer and decimal ratings. It stays null when
	 * the key is absent, so calling doubleValue() on it without a check would throw.
	 */
	@JSONField(name="Star")
	private Number star;
	
	@JSONField(name="DriverName")
	private String driverName;
	
	/**
	 * OrderState is a primitive int with a capitalized field name. It reads 0 when the key is
	 * missing, so a missing state cannot be told apart from a state of 0.
	 */
	@JSONField(name="OrderState")
	private int OrderState;
	
	/**
	 * Like Star, OrderNum may hold any numeric subtype or null.
	 */
	@JSONField(name="OrderNum")
	private Number orderNum;

	
	
	
	public String getDriverPhone() {
		return driverPhone;
	}
	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public Number  getStar() {
		return star;
	}
	public void setStar(Number  star) {
		this.star = star;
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
	public Number  getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(Number  orderNum) {
		this.orderNum = orderNum;
	}
	public int getOrderState() {
		return OrderState;
	}
	public void setOrderState(int orderState) {
		OrderState = orderState;
	}
}
