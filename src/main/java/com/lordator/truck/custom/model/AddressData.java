/*
 * Holds one saved address as fastjson reads it. The field annotations map the server's capitalised
 * keys CustomerName, CustomerAddress and CustomerAddressStatus onto the fields, and the accessors
 * only pass values through.
 */
package com.lordator.truck.custom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A saved address row of AddressAdapter; status 1 marks the default address.
 */
public class AddressData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "CustomerName")
	private String customerName;
	@JSONField(name = "CustomerAddress")
	private String customerAddress;
	/**
	 * An int, so a reply without this key leaves 0, which does not mark the default address.
	 */
	@JSONField(name = "CustomerAddressStatus")
	private int customerAddressStatus;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public int getCustomerAddressStatus() {
		return customerAddressStatus;
	}

	public void setCustomerAddressStatus(int customerAddressStatus) {
		this.customerAddressStatus = customerAddressStatus;
	}
}
