package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for biospec_retention_enum.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="biospec_retention_enum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="None Retained"/>
 *     &lt;enumeration value="Samples With DNA"/>
 *     &lt;enumeration value="Samples Without DNA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "biospec_retention_enum")
@XmlEnum
public enum BiospecRetentionEnum {

    @XmlEnumValue("None Retained")
    NONE_RETAINED("None Retained"),
    @XmlEnumValue("Samples With DNA")
    SAMPLES_WITH_DNA("Samples With DNA"),
    @XmlEnumValue("Samples Without DNA")
    SAMPLES_WITHOUT_DNA("Samples Without DNA");


    private final String value;

    BiospecRetentionEnum(String v) {
        value = v;
    }

    public static BiospecRetentionEnum fromValue(String v) {
        for (BiospecRetentionEnum c : BiospecRetentionEnum.values()) {
            // This is an exact, case-sensitive match. A null v matches nothing and falls through
            // to the throw.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown or differently cased text, e.g. "none retained", ends here with that text as the
        // message.
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
