/*
 * Holds the details of a single order as plain fields that fastjson fills from, or writes to,
 * JSON. Each field's @JSONField name is its JSON key. Every getter and setter only reads or
 * assigns its own field, so nothing is checked or derived here. Distances and amounts are doubles,
 * and both the waypoint list and the additional-service list travel as single strings.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 订单详情
 */
public class OrderInfoData extends Data	{

	/**
	 * The serialization version stays fixed at 1 as long as this line is left unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	@JSONField(name="OrderType")
	private String orderType;

	@JSONField(name="CityCode")
	private String cityCode;
	
	@JSONField(name="CustomID")
	private String customId;
	
	/**
	 * A primitive int, so an order without a CarModelsID key reads as 0 rather than as absent.
	 */
	@JSONField(name="CarModelsID")
	private int carModelsId;
	
	/**
	 * Kilometers and the four price fields below are doubles, so fractional values such as 12.5
	 * are kept. A missing key leaves them at 0.0, which cannot be told apart from an explicit
	 * zero.
	 */
	@JSONField(name="Kilometers")
	private double kilometers;
	
	@JSONField(name="Messages")
	private String messages;
	
	/**
	 * This key is written all in lowercase, unlike the PascalCase keys around it.
	 */
	@JSONField(name="appointtime")
	private String appointTime;
	
	@JSONField(name="TipPrice")
	private double tipPrice;
	
	@JSONField(name="AddPrice")
	private double addPrice;
	
	@JSONField(name="StartPrice")
	private double startPrice;
	
	@JSONField(name="OriginPrice")
	private double originPrice;
	
	/**
	 * The waypoints are kept as one opaque string. Nothing in this class splits or parses it, so
	 * any format is up to the code that builds or reads it.
	 */
	@JSONField(name="WayPointListStr")
	private String wayPointListStr;
	
	/**
	 * Like the waypoint string, the additional services are held as one unparsed string.
	 */
	@JSONField(name="AddtionalServiceListStr")
	private String addtionalServiceListStr;

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCustomId() {
		return customId;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public int getCarModelsId() {
		return carModelsId;
	}

	public void setCarModelsId(int carModelsId) {
		this.carModelsId = carModelsId;
	}

	public double getKilometers() {
		return kilometers;
	}

	public void setKilometers(double kilometers) {
		this.kilometers = kilometers;
	}

	public String getMessages() {
		return messages;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}

	public String getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(String appointTime) {
		this.appointTime = appointTime;
	}

	public double getTipPrice() {
		return tipPrice;
	}

	public void setTipPrice(double tipPrice) {
		this.tipPrice = tipPrice;
	}

	public double getAddPrice() {
		return addPrice;
	}

	public void setAddPrice(double addPrice) {
		this.addPrice = addPrice;
	}

	public double getStartPrice() {
		return startPrice;
	}

	public void setStartPrice(double startPrice) {
		this.startPrice = startPrice;
	}

	public double getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(double originPrice) {
		this.originPrice = originPrice;
	}

	public String getWayPointListStr() {
		return wayPointListStr;
	}

	public void setWayPointListStr(String wayPointListStr) {
		this.wayPointListStr = wayPointListStr;
	}

	public String getAddtionalServiceListStr() {
		return addtionalServiceListStr;
	}

	public void setAddtionalServiceListStr(String addtionalServiceListStr) {
		this.addtionalServiceListStr = addtionalServiceListStr;
	}
}
