package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Upload body of a saved route (postData/putData api/CUsualAddress).
 * ID is null for a new route and then left out of the JSON.
 */
public class AmendLineData extends Data {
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
	 * The way points as JSON text: List<WayPointData>.toString().
	 */
	@JSONField(name = "WayPointList")
	private String wayPointList;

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

	public String getWayPointList() {
		return wayPointList;
	}

	public void setWayPointList(String wayPointList) {
		this.wayPointList = wayPointList;
	}
}
