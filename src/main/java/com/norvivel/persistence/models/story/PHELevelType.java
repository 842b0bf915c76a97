package com.norvivel.persistence.models.story;

/**
 * Stored by ordinal in PKUProgress, so reordering changes the meaning of existing rows.
 */
public enum PHELevelType {
	UMOL, MG // This Measurement specifies the units we are measuring our progress
}
