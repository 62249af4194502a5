/*
 * Carries the data for one waiting order: depart time, pay price, left time, a path string, a list
 * of raw fastjson JSONObject rows and a list of WayPointData, plus a visibility flag, each read
 * and written through plain accessors on top of Data.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class WaitingData extends Data {

    /**
     * Starts false and is reached only through getVisible and setVisible, whose names differ from
     * the field's.
     */
    private boolean shouldVisible = false;
    private String DepartTime;
    private String Title;
    private String path;
    private List<JSONObject> Data;
    /**
     * Price and left time are kept as text, so callers must parse them before doing any
     * arithmetic.
     */
    private String PayPrice ;
    private String LeftTime ;

    private List<WayPointData> WayPointList;

    public void setPayPrice(String payPrice) {
        PayPrice = payPrice;
    }

    public String getPayPrice() {
        return PayPrice;
    }

    public List<JSONObject> getData() {
        return Data;
    }

    public void setData(List<JSONObject> data) {
        Data = data;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String DepartTime) {
        this.DepartTime = DepartTime;
    }

    public boolean getVisible() {
        return shouldVisible;
    }

    public void setVisible(boolean shouldVisible) {
        this.shouldVisible = shouldVisible;
    }

    public String getLeftTime() {
        return LeftTime;
    }

    public void setLeftTime(String leftTime) {
        LeftTime = leftTime;
    }

    public void setWayPointList(List<WayPointData> wayPointList) {
        WayPointList = wayPointList;
    }

    public List<WayPointData> getWayPointList() {
        return WayPointList;
    }
}
