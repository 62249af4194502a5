/*
 * Holds a begin time, an end time, an address and an integer total time. With no @JSONField
 * annotations, fastjson takes the JSON keys from the getter and setter names. The begin time is
 * therefore read and written as beginTime, even though its field is named begintTime.
 */
package com.lordator.truck.custom.model;

/**
 * 待付款
 * 进行中
 */
public class OrderOngoingData extends Data {

	private String endTime;
	private String begintTime;
	private String address;
	private int totleTime;
	
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getBeginTime() {
		return begintTime;
	}
	public void setBeginTime(String begintTime) {
		this.begintTime = begintTime;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getTotleTime() {
		return totleTime;
	}
	public void setTotleTime(int totleTime) {
		this.totleTime = totleTime;
	}
	
	
}
