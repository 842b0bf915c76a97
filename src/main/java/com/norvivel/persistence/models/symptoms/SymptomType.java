/*
 * Names two value kinds, BOOLEAN and STRING, with no fields or behaviour.
 */
package com.norvivel.persistence.models.symptoms;

public enum SymptomType {
	BOOLEAN,
	STRING;
}
