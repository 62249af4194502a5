package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An extra service booked with an order (JSON "AddtionalService" of the order detail).
 * ID 1 小推车, 2 搬运, 4 回单, 6 回款 (Amout is the sum to collect).
 */
public class AddtionalServiceData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private int id;
	@JSONField(name = "Title")
	private String title;
	/**
	 * The key keeps the server's spelling "Amout".
	 */
	@JSONField(name = "Amout")
	private double amout;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getAmout() {
		return amout;
	}

	public void setAmout(double amout) {
		this.amout = amout;
	}
}
