/*
 * Holds one saved route as fastjson reads it, with its points parsed from UsualAddressDetailsList
 * into WayPointData objects. Its upload form, AmendLineData, carries the same points as JSON text
 * instead of a list.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A saved route of the customer (api/CUsualAddress); passed on as a Serializable extra.
 */
public class ChooseLineData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private String id;
	@JSONField(name = "Title")
	private String title;
	@JSONField(name = "CustomID")
	private String customId;
	@JSONField(name = "CityCode")
	private String cityCode;
	/**
	 * The route's points, the first being the start.
	 */
	@JSONField(name = "UsualAddressDetailsList")
	private List<WayPointData> usualAddressDetailsList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCustomId() {
		return customId;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * Returns the list itself, so changes made through it alter this route. It is null if the
	 * reply had no such key.
	 */
	public List<WayPointData> getUsualAddressDetailsList() {
		return usualAddressDetailsList;
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setUsualAddressDetailsList(List<WayPointData> usualAddressDetailsList) {
		this.usualAddressDetailsList = usualAddressDetailsList;
	}
}
