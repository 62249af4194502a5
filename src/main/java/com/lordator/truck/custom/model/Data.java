package com.lordator.truck.custom.model;

import java.io.Serializable;

/**
 * Base class of the JSON models. Serializable, so that a model can travel as an Intent extra.
 */
public class Data implements Serializable {
	private static final long serialVersionUID = 1L;
}
