/*
 * Holds a full order record under the same JSON keys as OrderMessegeData, but binds every price
 * and Kilometers as a double, so fractional amounts survive. A record can therefore be read into
 * either class, and the choice decides whether values like 12.5 are kept. LeftTime, StayTime,
 * IsAppoint and CarModelsID remain ints. Waypoints, additional services and driver information are
 * bound into nested typed objects. The accessors only read and assign fields and compute nothing.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderMessegeData2 extends Data {

	/**
	 * The capitalized fields carry explicit annotation keys that match their names.
	 */
	@JSONField(name="DriverID")
	private String DriverID;
	
	@JSONField(name="OrderID")
	private String OrderID;
	
	@JSONField(name="OrderCode")
	private String OrderCode;
	
	@JSONField(name="CarModelsID")
	private int CarModelsID;
	
	@JSONField(name="CarModelsTitle")
	private String CarModelsTitle;
	
	
	@JSONField(name="DepartTime")
	private String DepartTime;
	
	/**
	 * As a double, StartPrice keeps a value like 12.5 exactly, unlike the int in OrderMessegeData.
	 */
	@JSONField(name="StartPrice")
	private double StartPrice;
	
	
	/**
	 * This int flag defaults to 0 when the key is missing, and this class attaches no meaning to
	 * its values.
	 */
	@JSONField(name="IsAppoint")
	private int IsAppoint;
	
	/**
	 * Filled from a JSON array using the declared element type. It stays null, not empty, when the
	 * key is absent.
	 */
	@JSONField(name="WayPointList")
	private List<WayPointListData> WayPointList;
	
	@JSONField(name="AddtionalService")
	private List<AddtionalServiceData> AddtionalService;
	
	@JSONField(name="Messages")
	private String Messages;
	
	@JSONField(name="AddTime")
	private String AddTime;
	
	/**
	 * LeftTime is still an int here, so only whole values are held.
	 */
	@JSONField(name="LeftTime")
	private int LeftTime;
	
	/**
	 * The nested driver object stays null if the key is missing, so callers must check it before
	 * reading its contents.
	 */
	@JSONField(name="DriverInformation")
	private DriverInformationData DriverInformation;
	
	/**
	 * A double here, whereas OrderMessegeData stores Kilometers as a float with fewer significant
	 * digits.
	 */
	@JSONField(name="Kilometers")
	private double Kilometers;
	
	@JSONField(name="AddPrice")
	private double AddPrice;
	
	/**
	 * StayTime remains an int even though its matching StayPrice is a double.
	 */
	@JSONField(name="StayTime")
	private int StayTime;
	
	@JSONField(name="StayPrice")
	private double StayPrice;
	
	@JSONField(name="NightPrice")
	private double NightPrice;	
	
	@JSONField(name="TipPrice")
	private double TipPrice;	
	
	/**
	 * GSGLF, BFY, WLJCF and QT are separate charge components bound by their own keys. They are
	 * not totalled here.
	 */
	@JSONField(name="GSGLF")
	private double  GSGLF;	
	
	@JSONField(name="BFY")
	private double  BFY;	
	
	@JSONField(name="WLJCF")
	private double  WLJCF;	
	
	@JSONField(name="QT")
	private double  QT;	
	
	@JSONField(name="CouponPrice")
	private double CouponPrice;
	
	/**
	 * PayPrice is taken as received. None of the setters above recompute it when a fee or the
	 * coupon amount changes.
	 */
	@JSONField(name="PayPrice")
	private double PayPrice;


	public double getStartPrice() {
		return StartPrice;
	}

	public void setStartPrice(double startPrice) {
		StartPrice = startPrice;
	}

	public String getDriverID() {
		return DriverID;
	}

	public void setDriverID(String driverID) {
		this.DriverID = driverID;
	}

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		this.OrderID = orderID;
	}

	public String getOrderCode() {
		return OrderCode;
	}

	public void setOrderCode(String orderCode) {
		this.OrderCode = orderCode;
	}

	public int getCarModelsID() {
		return CarModelsID;
	}

	public void setCarModelsID(int carModelsID) {
		this.CarModelsID = carModelsID;
	}

	public String getCarModelsTitle() {
		return CarModelsTitle;
	}

	public void setCarModelsTitle(String carModelsTitle) {
		this.CarModelsTitle = carModelsTitle;
	}

	public String getDepartTime() {
		return DepartTime;
	}

	public void setDepartTime(String departTime) {
		this.DepartTime = departTime;
	}

	public int getIsAppoint() {
		return IsAppoint;
	}

	public void setIsAppoint(int isAppoint) {
		this.IsAppoint = isAppoint;
	}

	public List<WayPointListData> getWayPointList() {
		return WayPointList;
	}

	public void setWayPointList(List<WayPointListData> wayPointList) {
		this.WayPointList = wayPointList;
	}

	public List<AddtionalServiceData> getAddtionalService() {
		return AddtionalService;
	}

	public void setAddtionalService(List<AddtionalServiceData> addtionalService) {
		this.AddtionalService = addtionalService;
	}

	public String getMessages() {
		return Messages;
	}

	public void setMessages(String messages) {
		this.Messages = messages;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		this.AddTime = addTime;
	}

	public int getLeftTime() {
		return LeftTime;
	}

	public void setLeftTime(int leftTime) {
		this.LeftTime = leftTime;
	}

	public DriverInformationData getDriverInformation() {
		return DriverInformation;
	}

	public void setDriverInformation(DriverInformationData driverInformation) {
		this.DriverInformation = driverInformation;
	}

	public double getKilometers() {
		return Kilometers;
	}

	public void setKilometers(double kilometers) {
		Kilometers = kilometers;
	}

	public double getAddPrice() {
		return AddPrice;
	}

	public void setAddPrice(double addPrice) {
		this.AddPrice = addPrice;
	}

	public int getStayTime() {
		return StayTime;
	}

	public void setStayTime(int stayTime) {
		StayTime = stayTime;
	}

	public double getStayPrice() {
		return StayPrice;
	}

	public void setStayPrice(double stayPrice) {
		StayPrice = stayPrice;
	}

	public double getNightPrice() {
		return NightPrice;
	}

	public void setNightPrice(double nightPrice) {
		NightPrice = nightPrice;
	}

	public double getTipPrice() {
		return TipPrice;
	}

	public void setTipPrice(double tipPrice) {
		TipPrice = tipPrice;
	}

	public double getGSGLF() {
		return GSGLF;
	}

	public void setGSGLF(double gSGLF) {
		GSGLF = gSGLF;
	}

	public double getBFY() {
		return BFY;
	}

	public void setBFY(double bFY) {
		BFY = bFY;
	}

	public double getWLJCF() {
		return WLJCF;
	}

	public void setWLJCF(double wLJCF) {
		WLJCF = wLJCF;
	}

	public double getQT() {
		return QT;
	}

	public void setQT(double qT) {
		QT = qT;
	}

	public double getCouponPrice() {
		return CouponPrice;
	}

	public void setCouponPrice(double couponPrice) {
		CouponPrice = couponPrice;
	}

	public double getPayPrice() {
		return PayPrice;
	}

	public void setPayPrice(double payPrice) {
		this.PayPrice = payPrice;
	}
}
