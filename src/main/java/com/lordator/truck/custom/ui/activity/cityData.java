/*
 * Holds one city as fastjson parses it: the JSONField names map the JSON keys CityCode and Title
 * onto the fields, and the grid shows the title.
 */
package com.lordator.truck.custom.ui.activity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A city of the city picker (api/city).
 */
public class cityData {
    @JSONField(name = "CityCode")
    private String cityCode;
    @JSONField(name = "Title")
    private String title;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
