package com.lordator.truck.custom.common.widget.wheel;

public class ArrayWheelAdapter <T> implements WheelAdapter {

	// Default length
	public static final int DEFAULT_LENGTH = -1;
	
	// items
	private T items[];
	// length
	private int maxTextLength;
	
	/**
	 * Contructor
	 * @param items the items
	 * @param maxTextLength the max text length
	 */
	public ArrayWheelAdapter(T items[], int maxTextLength) {
		this.items = items;
		this.maxTextLength = maxTextLength;
	}

	/**
	 * Constructor
	 * @param items the items
	 */
	public ArrayWheelAdapter(T items[]) {
		// DEFAULT_LENGTH (-1) tells the wheel to use its default width.
		this(items, DEFAULT_LENGTH);
	}

	@Override
	public String getItem(int index) {
		// An out-of-range index returns null instead of throwing, so callers must handle null.
		if (index >= 0 && index < items.length) {
			// A null element throws NullPointerException here.
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public int getMaxTextLength() {
		return maxTextLength;
	}

}
