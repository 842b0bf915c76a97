/*
 * Enumerates the five categories a profile's configuration is split into.
 */
package com.norvivel.persistence.models.intf;

/**
 * Profile configuration categories
 */
public enum ConfigCategory {
	Basic,
	Conditions,
	Genes,
	Symptoms,
	HCPInfo;
	
}
