/*
 * Models the full detail of one order as exchanged in JSON. It covers identifiers, the assigned
 * driver, the route's waypoints, added services, a price and fee breakdown, timing and the car
 * model chosen at ordering. Each field is tied to a JSON key by a fastjson @JSONField name, so
 * renaming a Java field leaves the wire format unchanged, while editing a name string changes
 * which key is read. Nested values are bound to DriverInformationData, WayPointData,
 * AddtionalServiceData and OrderCarInformationData. The class only stores values and computes no
 * totals.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DetailsData extends Data {


	/**
	 * The car model ID is a double here, while OrderCarInformationData keeps its CarModelsID as an
	 * int, so code that compares the two must convert one side.
	 */
	@JSONField(name = "CarModelsID")
	private double carModelsID;
	@JSONField(name = "CarModelsTitle")
	private String carModelsTitle;
	@JSONField(name = "OrderCode")
	private String orderCode;
	@JSONField(name = "OrderID")
	private String orderID;

	/**
	 * The nested JSON object under this key fills a DriverInformationData instance. The field
	 * stays null when nothing sets it.
	 */
	@JSONField(name = "DriverInformationData")
	private DriverInformationData driverInformationData;
	/**
	 * The JSON key is WayPointList, while the field and accessors say wayPointData. Search by the
	 * key string when tracing the payload.
	 */
	@JSONField(name = "WayPointList")
	private List<WayPointData> wayPointData;
	/**
	 * Each element of the AddtionalService array is bound to an AddtionalServiceData object.
	 */
	@JSONField(name = "AddtionalService")
	private List<AddtionalServiceData> addtionalServiceData;
	/**
	 * Prices are doubles except CouponPrice, which is an int. Arithmetic that mixes them promotes
	 * to double.
	 */
	@JSONField(name = "OriginPrice")
	private double originPrice;
	@JSONField(name = "CouponPrice")
	private int CouponPrice;
	@JSONField(name = "PayPrice")
	private double PayPrice;
	/**
	 * AddTime, and DepartTime further down, are kept as raw strings, and this class parses no
	 * dates.
	 */
	@JSONField(name = "AddTime")
	private String addTime;
	/** 还有多久到达 **/
	@JSONField(name = "ArriveTime")
	private double arriveTime;
	/** 路途时间 **/
	@JSONField(name = "LeftTime")
	private double leftTime;
	/** 途中公里 **/
	@JSONField(name = "Kilometers")
	private double kilometers;
	/** 加时费 **/
	@JSONField(name = "AddPrice")
	private double addPrice;
	/** 等待时间 **/
	@JSONField(name = "StayTime")
	private double stayTime;
	/** 等待费 **/
	@JSONField(name = "StayPrice")
	private double stayPrice;
	/**
	 * The fee fields from here on are stored exactly as received. None of them is added into
	 * PayPrice by this class.
	 */
	@JSONField(name = "NightPrice")
	/** 夜间服务费 **/
	private double nightPrice;
	/** 打赏费用 **/
	@JSONField(name = "TipPrice")
	private double tipPrice;
	/** 高速路过路费 **/
	@JSONField(name = "GSGLF")
	private double gsglf;
	/** 异地费 **/
	@JSONField(name = "BYF")
	private double byf;
	/** 往计里程费 **/
	@JSONField(name = "WLJCF")
	private double wljcf;
	/**
	 * The QT value is kept as a double like the other fees, with no other meaning attached to it
	 * here.
	 */
	@JSONField(name = "QT")
	private double qt;
	/** 是否预约 **/
	@JSONField(name = "IsAppoint")
	private int isAppoint;
	/** 预约标签内容 **/
	@JSONField(name = "Messages")
	private String messages;
	/**
	 * Holds the ordered car model's pricing settings, namely start price, per-kilometre price,
	 * night settings and night fee, as an OrderCarInformationData.
	 */
	@JSONField(name = "CarInformation")
	private OrderCarInformationData carInformation;
	/** 司机到达以后告诉信息 **/
	@JSONField(name = "DepartTime")
	private String DepartTime;

	/**
	 * The accessors only read and write fields. Lists and nested objects are handed out by
	 * reference, so changes made through them alter this order's data.
	 */
	public double getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(double originPrice) {
		this.originPrice = originPrice;
	}

	public OrderCarInformationData getCarInformation() {
		return carInformation;
	}

	public void setCarInformation(OrderCarInformationData carInformation) {
		this.carInformation = carInformation;
	}

	public String getOrderID() {
		return orderID;
	}

	public double getPayPrice() {
		return PayPrice;
	}

	public void setPayPrice(double payPrice) {
		PayPrice = payPrice;
	}

	public double getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(double arriveTime) {
		this.arriveTime = arriveTime;
	}

	public DriverInformationData getDriverInformationData() {
		return driverInformationData;
	}

	public void setDriverInformationData(
			DriverInformationData driverInformationData) {
		this.driverInformationData = driverInformationData;
	}

	public List<WayPointData> getWayPointData() {
		return wayPointData;
	}

	public void setWayPointData(List<WayPointData> wayPointData) {
		this.wayPointData = wayPointData;
	}

	public List<AddtionalServiceData> getAddtionalServiceData() {
		return addtionalServiceData;
	}

	public void setAddtionalServiceData(
			List<AddtionalServiceData> addtionalServiceData) {
		this.addtionalServiceData = addtionalServiceData;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public double getCarModelsID() {
		return carModelsID;
	}

	public void setCarModelsID(double carModelsID) {
		this.carModelsID = carModelsID;
	}

	public String getCarModelsTitle() {
		return carModelsTitle;
	}

	public void setCarModelsTitle(String carModelsTitle) {
		this.carModelsTitle = carModelsTitle;
	}

	public String getDepartTime() {
		return DepartTime;
	}

	public void setDepartTime(String departTime) {
		DepartTime = departTime;
	}

	public int getIsAppoint() {
		return isAppoint;
	}

	public void setIsAppoint(int isAppoint) {
		this.isAppoint = isAppoint;
	}

	public String getMessages() {
		return messages;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public double getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(double leftTime) {
		this.leftTime = leftTime;
	}

	public double getKilometers() {
		return kilometers;
	}

	public void setKilometers(double kilometers) {
		this.kilometers = kilometers;
	}

	public double getAddPrice() {
		return addPrice;
	}

	public void setAddPrice(double addPrice) {
		this.addPrice = addPrice;
	}

	public double getStayTime() {
		return stayTime;
	}

	public void setStayTime(double stayTime) {
		this.stayTime = stayTime;
	}

	public double getStayPrice() {
		return stayPrice;
	}

	public void setStayPrice(double stayPrice) {
		this.stayPrice = stayPrice;
	}

	public double getNightPrice() {
		return nightPrice;
	}

	public void setNightPrice(double nightPrice) {
		this.nightPrice = nightPrice;
	}

	public double getTipPrice() {
		return tipPrice;
	}

	public void setTipPrice(double tipPrice) {
		this.tipPrice = tipPrice;
	}

	public double getGsglf() {
		return gsglf;
	}

	public void setGsglf(double gsglf) {
		this.gsglf = gsglf;
	}

	public double getByf() {
		return byf;
	}

	public void setByf(double byf) {
		this.byf = byf;
	}

	public double getWljcf() {
		return wljcf;
	}

	public void setWljcf(double wljcf) {
		this.wljcf = wljcf;
	}

	public double getQt() {
		return qt;
	}

	public void setQt(double qt) {
		this.qt = qt;
	}

	public int getCouponPrice() {
		return CouponPrice;
	}

	public void setCouponPrice(int couponPrice) {
		CouponPrice = couponPrice;
	}

	

}
