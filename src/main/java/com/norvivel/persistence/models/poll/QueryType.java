/*
 * Declares seven query categories; five share names with the XML poll groups.
 */
package com.norvivel.persistence.models.poll;

public enum QueryType {

	Medicine,
    WWFM,
    Progress,
    MDRating,
    General,
    Manual,
    Symptoms
    ;
	
}
