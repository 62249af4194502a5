/*
 * Holds one vehicle type that fastjson fills from the server's capitalised keys. Some Java names
 * differ from their keys: StartPrice is pricestart and UnitKmPrice is price. Go by the annotations
 * when changing a field. The accessors only pass values through.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A vehicle type with its prices (api/models/{cityCode}); passed on as a Serializable extra.
 */
public class CarTypeData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private int id;
	@JSONField(name = "Title")
	private String title;
	@JSONField(name = "Picture")
	private String picture;
	/**
	 * The starting price, kept apart from price, which is the per-kilometre rate.
	 */
	@JSONField(name = "StartPrice")
	private double pricestart;
	/**
	 * Weight and volume stay text as the server sends them, not numbers.
	 */
	@JSONField(name = "Weight")
	private String weight;
	@JSONField(name = "Volume")
	private String volume;
	/**
	 * Price per kilometre.
	 */
	@JSONField(name = "UnitKmPrice")
	private double price;
	/**
	 * The night service price, separate from the start and per-kilometre prices.
	 */
	@JSONField(name = "NightServicePrice")
	private double nightServicePrice;
	/**
	 * Night service runs from hour NightSTime to hour NightETime (0-23).
	 */
	@JSONField(name = "NightSTime")
	private int nightSTime;
	/**
	 * Both hours are stored as given. A span such as 22 to 6, which crosses midnight, is not
	 * reordered here.
	 */
	@JSONField(name = "NightETime")
	private int nightETime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public double getPricestart() {
		return pricestart;
	}

	public void setPricestart(double pricestart) {
		this.pricestart = pricestart;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getNightServicePrice() {
		return nightServicePrice;
	}

	public void setNightServicePrice(double nightServicePrice) {
		this.nightServicePrice = nightServicePrice;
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
}
