/*
 * Holds a car model's pricing settings as carried in JSON: its ID, a start price, a per-kilometre
 * price, two night time values and a night service fee.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/** 下单的时候的车型信息 **/
public class OrderCarInformationData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "CarModelsID")
	private int id;
	/**
	 * StartPrice goes into pricestart and UnitKmPrice into price. getPrice therefore returns the
	 * per-kilometre rate, not a start price or a total.
	 */
	@JSONField(name = "StartPrice")
	private double pricestart;
	@JSONField(name = "UnitKmPrice")
	private double price;
	/**
	 * The night values are ints stored as received. No range or order check happens in this class.
	 */
	@JSONField(name = "NightSTime ")
	private int nightSTime;
	@JSONField(name = "NightETime")
	private int nightETime;
	@JSONField(name = "NightServicePrice")
	private int nightServicePrice;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getPricestart() {
		return pricestart;
	}

	public void setPricestart(double pricestart) {
		this.pricestart = pricestart;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getNightSTime() {
		return nightSTime;
	}

	public void setNightSTime(int nightSTime) {
		this.nightSTime = nightSTime;
	}

	public int getNightETime() {
		return nightETime;
	}

	public void setNightETime(int nightETime) {
		this.nightETime = nightETime;
	}

	public int getNightServicePrice() {
		return nightServicePrice;
	}

	public void setNightServicePrice(int nightServicePrice) {
		this.nightServicePrice = nightServicePrice;
	}

	/**
	 * This static accessor returns the constant serialVersionUID, which is 1, and uses no instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
