/*
 * Shows a list of DateObject entries on a wheel through WheelAdapter, using each entry's
 * getListItem text as the wheel label.
 */
package com.lordator.truck.custom.common.widget.wheel;

import java.util.ArrayList;

public class ListWheelAdapter  implements  WheelAdapter {
	
	public static final int DEFAULT_LENGTH = -1;
	
	private ArrayList<DateObject> list;
	private int maxTextLength;

	
	public ListWheelAdapter( ArrayList<DateObject> list, int maxTextLength) {
		this.list = list;
		this.maxTextLength = maxTextLength;
	}

	/**
	 * Constructor
	 * @param list the list of date items
	 */
	public ListWheelAdapter( ArrayList<DateObject> list) {
		// DEFAULT_LENGTH is -1, which tells the wheel to use its default width.
		this(list, DEFAULT_LENGTH);
	}

	@Override
	public String getItem(int index) {
		// Indices outside 0 to size - 1, including negative ones, return null instead of throwing.
		if (index >= 0 && index < list.size()) {
			return list.get(index).getListItem();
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
