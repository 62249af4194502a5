package com.lordator.truck.custom.common.widget.viewflow;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	/**
	 * Set the viewflow for the indicator.
	 */
	void setViewFlow(ViewFlow view);
	/**
	 * Receives the new and old horizontal and vertical scroll positions.
	 */
	void onScrolled(int h, int v, int oldh, int oldv);
}
