package com.norvivel.persistence.models.poll.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for querytypeenum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="querytypeenum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Regular"/>
 *     &lt;enumeration value="OnTop"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "querytypeenum")
@XmlEnum
public enum Querytypeenum {

    /**
     * The XML form differs from the constant name: name() is REGULAR while the document holds
     * "Regular".
     */
    @XmlEnumValue("Regular")
    REGULAR("Regular"),
    @XmlEnumValue("OnTop")
    ON_TOP("OnTop");
    private final String value;

    Querytypeenum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Match is exact and case-sensitive, so "regular" throws. A null value matches nothing and
     * throws IllegalArgumentException.
     */
    public static Querytypeenum fromValue(String v) {
        for (Querytypeenum c: Querytypeenum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
