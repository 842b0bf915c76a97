/*
 * Declares seven result kinds whose names match the XML question type values.
 */
package com.norvivel.persistence.models.poll;

public enum QueryResultType {

	Stars,
    Checkboxes,
    Radiobuttons,
    Combobox,
    Textbox,
    Numeric,
    AddMutation,
    ;
	
}
