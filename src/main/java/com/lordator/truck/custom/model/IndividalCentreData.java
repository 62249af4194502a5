/*
 * Holds personal-centre figures, a balance, a URL and a coupon count, each bound to a JSON key by
 * @JSONField.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

public class IndividalCentreData extends Data {
	/**
	 * Balance is an int here, while BlanceData keeps its Balance as a string.
	 */
	@JSONField(name = "Balance")
	private int Balance;
	@JSONField(name = "Url")
	private String Url;
	@JSONField(name = "CouponNum")
	private int couponNum;
	public int getCouponNum() {
		return couponNum;
	}
	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}
	
	public int getBalance() {
		return Balance;
	}
	public void setBalance(int balance) {
		Balance = balance;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	
}
