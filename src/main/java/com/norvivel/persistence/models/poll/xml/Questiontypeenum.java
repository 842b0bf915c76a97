package com.norvivel.persistence.models.poll.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for questiontypeenum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="questiontypeenum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Stars"/>
 *     &lt;enumeration value="Checkboxes"/>
 *     &lt;enumeration value="Radiobuttons"/>
 *     &lt;enumeration value="Combobox"/>
 *     &lt;enumeration value="Textbox"/>
 *     &lt;enumeration value="Numeric"/>
 *     &lt;enumeration value="AddMutation"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "questiontypeenum")
@XmlEnum
public enum Questiontypeenum {

    /**
     * Each XML value is the mixed-case form of the constant. name() returns the upper-case Java
     * name, not this value.
     */
    @XmlEnumValue("Stars")
    STARS("Stars"),
    @XmlEnumValue("Checkboxes")
    CHECKBOXES("Checkboxes"),
    @XmlEnumValue("Radiobuttons")
    RADIOBUTTONS("Radiobuttons"),
    @XmlEnumValue("Combobox")
    COMBOBOX("Combobox"),
    @XmlEnumValue("Textbox")
    TEXTBOX("Textbox"),
    @XmlEnumValue("Numeric")
    NUMERIC("Numeric"),
    /**
     * The underscore exists only in the Java name; the XML value is "AddMutation".
     */
    @XmlEnumValue("AddMutation")
    ADD_MUTATION("AddMutation");
    private final String value;

    Questiontypeenum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all seven constants with an exact, case-sensitive comparison. An unknown or null value
     * throws IllegalArgumentException.
     */
    public static Questiontypeenum fromValue(String v) {
        for (Questiontypeenum c: Questiontypeenum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
