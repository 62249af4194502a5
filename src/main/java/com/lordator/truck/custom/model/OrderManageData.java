/*
 * Holds one order row as fastjson binds it, with each field named by its @JSONField key: times,
 * endpoints, state, car model, coupon, points and prices. Every field except PayPrice is a String,
 * so numeric-looking values such as OriginPrice, Mileage and CouponPrice arrive as text and must
 * be parsed before any arithmetic. The accessors only read and assign fields and run no checks. An
 * absent key leaves its String field null and PayPrice at 0.0.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderManageData extends Data{

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The time stays as raw text and is never parsed into a date type here, so its format is
	 * whatever the JSON carries.
	 */
	@JSONField(name="AddTime")
	private String addTime;
	
	@JSONField(name="From")
	private String from;
	
	@JSONField(name="To")
	private String to;
	
	@JSONField(name="OrderStateTitle")
	private String orderStateTitle;
	
	@JSONField(name="ID")
	private String id;
	
	@JSONField(name="OrderCode")
	private String orderCode;
	
	/**
	 * The JSON key is "Appointment" while the field and its accessors use the name apponintment.
	 * The annotation, not the Java name, decides the key.
	 */
	@JSONField(name="Appointment")
	private String apponintment;
	
	@JSONField(name="CarModelTitle")
	private String carModelTitle;
	
	@JSONField(name="Payment")
	private String payment;
	
	/**
	 * Here OriginPrice is a String, whereas OrderInfoData binds the same key to a double. A caller
	 * wanting a number must parse it and handle null when the key is missing.
	 */
	@JSONField(name="OriginPrice")
	private String originPrice;
	
	/**
	 * Alongside From, this holds a second departure value under the FromBackup key, kept as a
	 * separate field. The same holds for ToBackup below.
	 */
	@JSONField(name="FromBackup")
	private String fomBackup;
	
	@JSONField(name="ToBackup")
	private String toBackup;
	
	/**
	 * Mileage is text rather than a number, so "12.5" has to be parsed before use.
	 */
	@JSONField(name="Mileage")
	private String mileage;
	
	@JSONField(name="CouponTitle")
	private String couponTitle;
	
	/**
	 * Like OriginPrice, the coupon amount is stored as a String.
	 */
	@JSONField(name="CouponPrice")
	private String couponPrice;
	
	@JSONField(name="OrderState")
	private String orderState;
	
	/**
	 * The Integral value is kept as text, and nothing in this class interprets it.
	 */
	@JSONField(name="Integral")
	private String integral;
	
	/**
	 * PayPrice is the only numeric field here. It is a double, so it defaults to 0.0 when the key
	 * is absent.
	 */
	@JSONField(name="PayPrice")
	private double payPrice;
	
	

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getOrderStateTitle() {
		return orderStateTitle;
	}

	public void setOrderStateTitle(String orderStateTitle) {
		this.orderStateTitle = orderStateTitle;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getApponintment() {
		return apponintment;
	}

	public void setApponintment(String apponintment) {
		this.apponintment = apponintment;
	}

	public String getCarModelTitle() {
		return carModelTitle;
	}

	public void setCarModelTitle(String carModelTitle) {
		this.carModelTitle = carModelTitle;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}

	public String getFomBackup() {
		return fomBackup;
	}

	public void setFomBackup(String fomBackup) {
		this.fomBackup = fomBackup;
	}

	public String getToBackup() {
		return toBackup;
	}

	public void setToBackup(String toBackup) {
		this.toBackup = toBackup;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}

	public String getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public double getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(double payPrice) {
		this.payPrice = payPrice;
	}
	
	
	
}
