package com.lordator.truck.custom.model;

/**
 * One review of a driver in api/ccustomdrivereva: the same review as ListEvaluate.
 */
public class CcustomdriverevaListData extends ListEvaluate {
	private static final long serialVersionUID = 1L;
}
