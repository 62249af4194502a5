/*
 * Holds one announcement as fastjson reads it from the keys Title, AddTime, Contents and ImageSrc.
 * All four stay text, and the accessors only pass values through.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An announcement (api/CAnnouncement with code); passed on as a Serializable extra.
 */
public class NoticeData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Title")
	private String title;
	/**
	 * "yyyy-MM-dd HH:mm:ss"
	 */
	@JSONField(name = "AddTime")
	private String addTime;
	/**
	 * Kept exactly as sent; nothing here trims or formats it.
	 */
	@JSONField(name = "Contents")
	private String contents;
	@JSONField(name = "ImageSrc")
	private String imageSrc;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the raw time text, and any parsing is left to the caller.
	 */
	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getImageSrc() {
		return imageSrc;
	}

	public void setImageSrc(String imageSrc) {
		this.imageSrc = imageSrc;
	}
}
