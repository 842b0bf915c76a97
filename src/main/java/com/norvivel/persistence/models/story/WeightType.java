package com.norvivel.persistence.models.story;

/**
 * Lists the weight units LB, KG and STONES; CFProgress defaults to LB.
 */
public enum WeightType {
	LB, KG, STONES
}
