/*
 * Carries evaluation summary fields and a list of entries whose element type the caller chooses
 * through T.
 */
package com.lordator.truck.custom.model;

import java.util.List;

public class CustomerEvaluationData<T> extends Data {
	private static final long serialVersionUID = 1L;
	/**
	 * These fields are capitalised and have no annotation, so fastjson matches them through
	 * accessor names such as getAvgIntegral rather than through an explicit key.
	 */
	private float AvgIntegral;
	private String CarModelTitle;
	private String CarLicence;
	private String Rank;
	private String OrderNm;
	/**
	 * The list stays null until setList or a parser fills it. getList returns the stored
	 * reference, not a copy.
	 */
	private List<T> list;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public float getAvgIntegral() {
		return AvgIntegral;
	}

	public void setAvgIntegral(float avgIntegral) {
		AvgIntegral = avgIntegral;
	}

	public String getCarModelTitle() {
		return CarModelTitle;
	}

	public void setCarModelTitle(String carModelTitle) {
		CarModelTitle = carModelTitle;
	}

	public String getCarLicence() {
		return CarLicence;
	}

	public void setCarLicence(String carLicence) {
		CarLicence = carLicence;
	}

	public String getRank() {
		return Rank;
	}

	public void setRank(String rank) {
		Rank = rank;
	}

	public String getOrderNm() {
		return OrderNm;
	}

	public void setOrderNm(String orderNm) {
		OrderNm = orderNm;
	}

}
