/*
 * Holds the driver's position as fastjson reads it from Lat and Lng. A missing key leaves that
 * coordinate at 0.0.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The driver's current position (api/cdriverlocation/{driverId}).
 */
public class DiverAddressData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Lat")
	private double lat;
	@JSONField(name = "Lng")
	private double lng;

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
