/*
 * Holds a full order record: ids, car model, timing, nested waypoints, additional services, driver
 * information, and a breakdown of charges. Fastjson binds it by the @JSONField key on each
 * capitalized field. Amounts and times are ints and Kilometers is a float, so fractional amounts
 * cannot be held. OrderMessegeData2 binds the same keys with doubles. The accessors only read and
 * assign fields, so the charge components and PayPrice are never reconciled here.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 订单信息
 */
public class OrderMessegeData extends Data {

	/**
	 * The fields start with an uppercase letter, and the annotations give their JSON keys
	 * explicitly, matching the field names.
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
	 * As an int, StartPrice holds whole units only, so 12.5 cannot be represented.
	 * OrderMessegeData2 uses a double for this key.
	 */
	@JSONField(name="StartPrice")
	private int StartPrice;
	
	
	/**
	 * An int flag whose values are not interpreted anywhere in this class. It reads 0 when the key
	 * is missing.
	 */
	@JSONField(name="IsAppoint")
	private int IsAppoint;
	
	/**
	 * Fastjson fills this from a JSON array using the declared element type. A missing key leaves
	 * the list null rather than empty, so callers must check for null before iterating.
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
	 * LeftTime is an int count, and its unit is not fixed by this class.
	 */
	@JSONField(name="LeftTime")
	private int LeftTime;
	
	/**
	 * A nested JSON object is bound into its own typed object. If the key is absent, the reference
	 * stays null.
	 */
	@JSONField(name="DriverInformation")
	private DriverInformationData DriverInformation;
	
	/**
	 * As a float, Kilometers keeps only about seven significant decimal digits, which is less
	 * precise than the double used in OrderMessegeData2.
	 */
	@JSONField(name="Kilometers")
	private float Kilometers;
	
	@JSONField(name="AddPrice")
	private int AddPrice;
	
	/**
	 * StayTime and the price fields that follow are all ints, and each defaults to 0 when its key
	 * is absent.
	 */
	@JSONField(name="StayTime")
	private int StayTime;
	
	@JSONField(name="StayPrice")
	private int StayPrice;
	
	@JSONField(name="NightPrice")
	private int NightPrice;	
	
	@JSONField(name="TipPrice")
	private int TipPrice;	
	
	/**
	 * GSGLF, BFY, WLJCF and QT are further charge components, each bound to its own key. They are
	 * not summed anywhere in this class.
	 */
	@JSONField(name="GSGLF")
	private int  GSGLF;	
	
	@JSONField(name="BFY")
	private int  BFY;	
	
	@JSONField(name="WLJCF")
	private int  WLJCF;	
	
	@JSONField(name="QT")
	private int  QT;	
	
	@JSONField(name="CouponPrice")
	private int CouponPrice;
	
	/**
	 * PayPrice is stored exactly as received. Changing a fee or CouponPrice through its setter
	 * leaves this value unchanged, because no method derives it.
	 */
	@JSONField(name="PayPrice")
	private int PayPrice;


	public int getStartPrice() {
		return StartPrice;
	}

	public void setStartPrice(int startPrice) {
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

	public float getKilometers() {
		return Kilometers;
	}

	public void setKilometers(float kilometers) {
		Kilometers = kilometers;
	}

	public int getAddPrice() {
		return AddPrice;
	}

	public void setAddPrice(int addPrice) {
		this.AddPrice = addPrice;
	}

	public int getStayTime() {
		return StayTime;
	}

	public void setStayTime(int stayTime) {
		StayTime = stayTime;
	}

	public int getStayPrice() {
		return StayPrice;
	}

	public void setStayPrice(int stayPrice) {
		StayPrice = stayPrice;
	}

	public int getNightPrice() {
		return NightPrice;
	}

	public void setNightPrice(int nightPrice) {
		NightPrice = nightPrice;
	}

	public int getTipPrice() {
		return TipPrice;
	}

	public void setTipPrice(int tipPrice) {
		TipPrice = tipPrice;
	}

	public int getGSGLF() {
		return GSGLF;
	}

	public void setGSGLF(int gSGLF) {
		GSGLF = gSGLF;
	}

	public int getBFY() {
		return BFY;
	}

	public void setBFY(int bFY) {
		BFY = bFY;
	}

	public int getWLJCF() {
		return WLJCF;
	}

	public void setWLJCF(int wLJCF) {
		WLJCF = wLJCF;
	}

	public int getQT() {
		return QT;
	}

	public void setQT(int qT) {
		QT = qT;
	}

	public int getCouponPrice() {
		return CouponPrice;
	}

	public void setCouponPrice(int couponPrice) {
		CouponPrice = couponPrice;
	}

	public int getPayPrice() {
		return PayPrice;
	}

	public void setPayPrice(int payPrice) {
		this.PayPrice = payPrice;
	}
}
