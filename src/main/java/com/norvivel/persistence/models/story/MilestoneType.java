/*
 * Enumerates three milestone kinds: Regular, CF and PKU.
 */
package com.norvivel.persistence.models.story;

public enum MilestoneType {
	Regular, CF, PKU
}
