/*
 * Holds one balance or payment record that is mapped to and from JSON. fastjson @JSONField names
 * link the capitalised JSON keys to these lower-case fields.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BlanceData extends Data {
	@JSONField(name = "Balance")
	private String balance;
	/**
	 * The JSON key Money is held as a double under the name payPrice, while Balance is kept as a
	 * string.
	 */
	@JSONField(name = "Money")
	private double payPrice;
	@JSONField(name = "Time")
	private String blanceTime;
	@JSONField(name = "Consume")
	private String consume;
	private String phone; 
	
	
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public double getPayPrice() {
		return payPrice;
	}
	public void setPayPrice(double payPrice) {
		this.payPrice = payPrice;
	}
	public String getBlanceTime() {
		return blanceTime;
	}
	public void setBlanceTime(String blanceTime) {
		this.blanceTime = blanceTime;
	}
	public String getConsume() {
		return consume;
	}
	public void setConsume(String consume) {
		this.consume = consume;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	

}
