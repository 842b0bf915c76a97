package com.norvivel.persistence.models.intf;

/**
 * User profile status
 */
public enum ProfileStatus {
	/*
	 * Normal status, profile is active
	 */
	Active,
	/*
	 * HCP is removed from list of condition assignee.
	 * Profile is blocked for HCP only
	 * Patients can read story and comments
	 */
	Freeze
}
