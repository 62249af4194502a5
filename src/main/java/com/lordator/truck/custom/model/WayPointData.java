package com.lordator.truck.custom.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * A point of a route: start, way point or end, with its contact (JSON "WayPointList" of orders,
 * "UsualAddressDetailsList" of saved routes). A point whose TitleBackup is empty is not filled in
 * yet. index, type and line only steer the screens and stay out of the JSON.
 */
public class WayPointData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Lat")
	private double lat;
	@JSONField(name = "Lng")
	private double lng;
	/**
	 * The place name.
	 */
	@JSONField(name = "Title")
	private String title;
	/**
	 * The place's address.
	 */
	@JSONField(name = "TitleBackup")
	private String titleBackup;
	@JSONField(name = "Name")
	private String name;
	@JSONField(name = "Phone")
	private String phone;
	/**
	 * 0 start, 1 way point, 3 end; sent to the address screen as cargoAddressType.
	 */
	@JSONField(serialize = false, deserialize = false)
	private int index;
	/**
	 * 1 shows the row read-only (no arrow).
	 */
	@JSONField(serialize = false, deserialize = false)
	private int type;
	/**
	 * true hides the connector line under the last row.
	 */
	@JSONField(serialize = false, deserialize = false)
	private boolean line;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleBackup() {
		return titleBackup;
	}

	public void setTitleBackup(String titleBackup) {
		this.titleBackup = titleBackup;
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

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isLine() {
		return line;
	}

	public void setLine(boolean line) {
		this.line = line;
	}

	/**
	 * The point as JSON, e.g. {"Lat":39.9,"Lng":116.4,"Name":"","Phone":"","Title":"..",
	 * "TitleBackup":".."}: a List of points then prints as a JSON array, the text sent as
	 * WayPointList and WayPointListStr.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
