package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A banner of the order screen (api/CAnnouncement with num): picture and link.
 */
public class ImageViewData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Url")
	private String url;
	@JSONField(name = "Link")
	private String link;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
