/*
 * Carries version information as three strings: a URL, a new version and an auto-update flag.
 */
package com.lordator.truck.custom.model;

public class GetVersion extends Data{
	private String Url;
	private String NewVersion;
	/**
	 * IsAutoUpdate is a String, not a boolean, so callers compare its text.
	 */
	private String IsAutoUpdate;
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getNewVersion() {
		return NewVersion;
	}
	public void setNewVersion(String newVersion) {
		NewVersion = newVersion;
	}
	public String getIsAutoUpdate() {
		return IsAutoUpdate;
	}
	public void setIsAutoUpdate(String isAutoUpdate) {
		IsAutoUpdate = isAutoUpdate;
	}
	

}
