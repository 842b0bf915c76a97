/*
 * XML enumeration of date kinds, Actual, Anticipated or Estimate, mapping each constant to its
 * exact document text for JAXB.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "actual_enum")
@XmlEnum
public enum ActualEnum {

	@XmlEnumValue("Actual")
	ACTUAL("Actual"), @XmlEnumValue("Anticipated")
	ANTICIPATED("Anticipated"), @XmlEnumValue("Estimate")
	ESTIMATE("Estimate");

	private final String value;

	ActualEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Case-sensitive match on the text, so "actual" or null throws IllegalArgumentException
	 * carrying the input.
	 */
	public static ActualEnum fromValue(String v) {
		for (ActualEnum c : ActualEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
