/*
 * XML enumeration of the six non-inferiority type values, from Superiority to combined forms, each
 * tied to its document text.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "non_inferiority_type_enum")
@XmlEnum
public enum NonInferiorityTypeEnum {

	/**
	 * The combined constants are separate values, not flags, so "Non-Inferiority or Equivalence"
	 * parses as one constant.
	 */
	@XmlEnumValue("Superiority")
	SUPERIORITY("Superiority"), @XmlEnumValue("Non-Inferiority")
	NON_INFERIORITY("Non-Inferiority"), @XmlEnumValue("Equivalence")
	EQUIVALENCE("Equivalence"), @XmlEnumValue("Other")
	OTHER("Other"), @XmlEnumValue("Non-Inferiority or Equivalence")
	NON_INFERIORITY_OR_EQUIVALENCE("Non-Inferiority or Equivalence"), @XmlEnumValue("Superiority or Other")
	SUPERIORITY_OR_OTHER("Superiority or Other");

	private final String value;

	NonInferiorityTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact match only: an unknown string or null raises IllegalArgumentException with that string
	 * as the message.
	 */
	public static NonInferiorityTypeEnum fromValue(String v) {
		for (NonInferiorityTypeEnum c : NonInferiorityTypeEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
