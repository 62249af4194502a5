/*
 * Shows a list of strings on a wheel through WheelAdapter, returning each string as it stands.
 */
package com.lordator.truck.custom.common.widget.wheel;

import java.util.List;

public class StringWheelAdapter  implements  WheelAdapter {
	
	public static final int DEFAULT_LENGTH = -1;
	
	private List<String> list;
	private int maxTextLength;

	
	public StringWheelAdapter( List<String> list, int maxTextLength) {
		this.list = list;
		this.maxTextLength = maxTextLength;
	}

	/**
	 * Constructor
	 * @param list the list of item strings
	 */
	public StringWheelAdapter( List<String> list) {
		// DEFAULT_LENGTH is -1, so the wheel uses its default width.
		this(list, DEFAULT_LENGTH);
	}

	@Override
	public String getItem(int index) {
		// The list is stored by reference, so later changes to the passed list change what getItem
		// and getItemsCount return. Out-of-range indices give null.
		if (index >= 0 && index < list.size()) {
			return list.get(index);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return list.size();
	}

	@Override
	public int getMaxTextLength() {
		return maxTextLength;
	}

}
