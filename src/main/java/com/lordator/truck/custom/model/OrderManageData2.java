/*
 * Holds an order summary used for orders awaiting payment and orders in progress, bound by
 * fastjson through each field's @JSONField key. Apart from PayPrice, a double, all fields are
 * Strings. Counts and flags such as WayPointCount and IsEveluated therefore arrive as text. The
 * accessors only read and assign fields, and no value is validated or derived.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 待付款订单 和 进行中订单
 */
public class OrderManageData2 extends Data {

	
	/**
	 * The serialization version stays fixed at 1 as long as this line is left unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The field is named iD but is exposed through getId and setId, and the annotation binds it to
	 * the "ID" key.
	 */
	@JSONField(name="ID")
	private String iD;
	@JSONField(name="DriverID")
	private String driverID;
	@JSONField(name="StartTime")
	private String startTime;
	@JSONField(name="OrderCode")
	private String orderCode;
	@JSONField(name="OrderType")
	private String orderType;
	/**
	 * The count is a String, so comparing or summing it needs a parse first, and a missing key
	 * gives null.
	 */
	@JSONField(name="WayPointCount")
	private String wayPointCount;
	/**
	 * The flag is kept as text. This class gives no meaning to its values and performs no
	 * conversion to a boolean.
	 */
	@JSONField(name="IsEveluated")
	private String isEveluated;
	/**
	 * OrderState holds the raw state value, while OrderStateTitle below holds its display text.
	 * The two are set independently and are not kept in step here.
	 */
	@JSONField(name="OrderState")
	private String orderState;
	@JSONField(name="From")
	private String from;  //订单包含的起点
	@JSONField(name="FromBackup")
	private String fomBackup;  //出发地址
	@JSONField(name="To")
	private String to;    //订单包含的终点
	@JSONField(name="ToBackup")
	private String toBackup;   //目的地址
	@JSONField(name="PayPrice")
	private double payPrice;   //支付现金
	@JSONField(name="OrderStateTitle")
	private String orderStateTitle;
	
	
	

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

	public double getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(double payPrice) {
		this.payPrice = payPrice;
	}

	public String getId() {
		return iD;
	}

	public void setId(String id) {
		this.iD = id;
	}

	public String getDriverID() {
		return driverID;
	}

	public void setDriverID(String driverID) {
		this.driverID = driverID;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getWayPointCount() {
		return wayPointCount;
	}

	public void setWayPointCount(String wayPointCount) {
		this.wayPointCount = wayPointCount;
	}

	public String getIsEveluated() {
		return isEveluated;
	}

	public void setIsEveluated(String isEveluated) {
		this.isEveluated = isEveluated;
	}

	public String getFomBackup() {
		return fomBackup;
	}

	public void setFomBackup(String fomBackup) {
		this.fomBackup = fomBackup;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getToBackup() {
		return toBackup;
	}

	public void setToBackup(String toBackup) {
		this.toBackup = toBackup;
	}

	
	
	
}
