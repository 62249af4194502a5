package com.lordator.truck.custom.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * An extra service chosen for a new order: ID 1 小推车, 2 搬运, 4 回单, 6 回款 (Amount is the sum
 * to collect).
 */
public class AttachData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private int id;
	@JSONField(name = "Amount")
	private double amount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * The service as JSON, e.g. {"Amount":0.0,"ID":1}: a list of them prints as a JSON array,
	 * which is sent as AddtionalServiceListStr.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
