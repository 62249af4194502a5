/*
 * Describes one package entry with an ID, a name, detail text, a price and a largess price. Its
 * coupon list is left as raw fastjson JSONObject entries instead of typed objects.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MemberMealData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private int id;
	@JSONField(name = "GenericName")
	private String genericName;
	@JSONField(name = "GenericDetail")
	private String genericDetail;
	/**
	 * Price and LargessPrice are ints, unlike the double prices in DetailsData.
	 */
	@JSONField(name = "Price")
	private int price;
	@JSONField(name = "LargessPrice")
	private int largessPrice;
	/**
	 * Coupon entries stay as JSONObject maps, so readers fetch each value by its key string and
	 * choose its type themselves. No coupon class is bound here.
	 */
	@JSONField(name = "Couponlist")
	private List<JSONObject> couponlist;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGenericName() {
		return genericName;
	}

	public void setGenericName(String genericName) {
		this.genericName = genericName;
	}

	public String getGenericDetail() {
		return genericDetail;
	}

	public void setGenericDetail(String genericDetail) {
		this.genericDetail = genericDetail;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getLargessPrice() {
		return largessPrice;
	}

	public void setLargessPrice(int largessPrice) {
		this.largessPrice = largessPrice;
	}

	public List<JSONObject> getCouponlist() {
		return couponlist;
	}

	public void setCouponlist(List<JSONObject> couponlist) {
		this.couponlist = couponlist;
	}
	

}
