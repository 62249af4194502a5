package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A point of an order's route with the driver's times (JSON "WayPointList" of the order detail).
 * The times are "" until reached.
 */
public class WayPointListData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Title")
	private String title;
	@JSONField(name = "ArriveTime")
	private String arriveTime;
	@JSONField(name = "LeaveTime")
	private String leaveTime;
	@JSONField(name = "StayTime")
	private String stayTime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getLeaveTime() {
		return leaveTime;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public String getStayTime() {
		return stayTime;
	}

	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}
}
