package com.lordator.truck.custom.model;

import java.io.Serializable;

/**
 * A position as LocationService takes it from a location fix (not parsed from JSON). change is
 * true once the user picked a city by hand instead of the located one.
 */
public class LocationData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String city;
	private String cityCode;
	private String province;
	private String adcode;
	private String road;
	private String district;
	private String address;
	/**
	 * City, district, road and POI name run together.
	 */
	private String poiAddress;
	/**
	 * City, district and road run together.
	 */
	private String shortAddress;
	private double latitude;
	private double longitude;
	private boolean change;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setAdcode(String adcode) {
		this.adcode = adcode;
	}

	public void setRoad(String road) {
		this.road = road;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPoiAddress() {
		return poiAddress;
	}

	public void setPoiAddress(String poiAddress) {
		this.poiAddress = poiAddress;
	}

	public void setShortAddress(String shortAddress) {
		this.shortAddress = shortAddress;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}
}
