package com.lordator.truck.custom.model;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * A place the user picked before, kept in the local database (LitePal) as the address history
 * of the cargo address screen, and handed back to the caller as the "poiItem" extra.
 */
public class CargoAddressData extends DataSupport implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String snippet;
	private double latitude;
	private double longitude;
	private String name;
	private String phone;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
