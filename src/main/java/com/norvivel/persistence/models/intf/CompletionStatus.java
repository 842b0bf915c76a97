package com.norvivel.persistence.models.intf;

/**
 * Completion status of the configuration category
 */
public enum CompletionStatus {
	/**
	 * No records or no mandatory records in the category
	 */
	NOT_STARTED,
	/**
	 * Mandatory records in other categories are missed
	 */
	IN_PROGRESS,
	/**
	 * All mandatory records in all categories are created
	 */
	DONE;
}
