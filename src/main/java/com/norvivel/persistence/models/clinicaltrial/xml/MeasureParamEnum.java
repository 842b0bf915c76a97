/*
 * XML enumeration of the nine statistical measure parameters, each bound through @XmlEnumValue to
 * the text that appears in the document.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "measure_param_enum")
@XmlEnum
public enum MeasureParamEnum {

	@XmlEnumValue("Geometric Mean")
	GEOMETRIC_MEAN("Geometric Mean"), @XmlEnumValue("Geometric Least Squares Mean")
	GEOMETRIC_LEAST_SQUARES_MEAN("Geometric Least Squares Mean"), @XmlEnumValue("Least Squares Mean")
	LEAST_SQUARES_MEAN("Least Squares Mean"), @XmlEnumValue("Log Mean")
	LOG_MEAN("Log Mean"), @XmlEnumValue("Mean")
	MEAN("Mean"), @XmlEnumValue("Median")
	MEDIAN("Median"), @XmlEnumValue("Number")
	NUMBER("Number"), @XmlEnumValue("Count of Participants")
	COUNT_OF_PARTICIPANTS("Count of Participants"), @XmlEnumValue("Count of Units")
	COUNT_OF_UNITS("Count of Units");

	private final String value;

	MeasureParamEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear, case-sensitive scan: "Mean" gives MEAN, while "mean" or null throws
	 * IllegalArgumentException.
	 */
	public static MeasureParamEnum fromValue(String v) {
		for (MeasureParamEnum c : MeasureParamEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
