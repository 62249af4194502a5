package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A balance with its ledger rows (data of api/CAccountV2).
 * T is the row type, e.g. BlanceData.
 */
public class ListData<T> extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "Balance")
	private String balance;
	@JSONField(name = "List")
	private List<T> list;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
