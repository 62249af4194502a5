/*
 * Holds one cancellation reason. fastjson fills ID and Title from the server, while the client
 * sets topLine and seletedStatus to draw the list, and those two never go into or come out of the
 * JSON.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A reason for cancelling an order (api/CWorkingCancel/{cityCode}).
 */
public class CancelOrderData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private int id;
	@JSONField(name = "Title")
	private String title;
	/**
	 * 1 hides the row's top connector; client-only.
	 */
	@JSONField(serialize = false, deserialize = false)
	private int topLine;
	/**
	 * Whether the row is the chosen reason; client-only.
	 */
	@JSONField(serialize = false, deserialize = false)
	private boolean seletedStatus;

	/**
	 * The getter and setter carry the same "ID" name as the field, so the key stays "ID" whatever
	 * name fastjson would derive from getID and setID.
	 */
	@JSONField(name = "ID")
	public int getID() {
		return id;
	}

	@JSONField(name = "ID")
	public void setID(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTopLine() {
		return topLine;
	}

	public void setTopLine(int topLine) {
		this.topLine = topLine;
	}

	public boolean getSeletedStatus() {
		return seletedStatus;
	}

	public void setSeletedStatus(boolean seletedStatus) {
		this.seletedStatus = seletedStatus;
	}
}
