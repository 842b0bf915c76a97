/*
 * Maps an enrollment element whose text content is the count and whose type attribute qualifies
 * it; for example, <enrollment>120</enrollment> gives value 120 with a null type.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enrollment_struct", propOrder = {
    "value"
})
public class EnrollmentStruct {

    // XmlValue binds the element's text content, so this class may have no element fields, only
    // attributes beside it.
    @XmlValue
    protected BigInteger value;
    @XmlAttribute(name = "type")
    protected ActualAnticipatedEnum type;

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    public ActualAnticipatedEnum getType() {
        return type;
    }

    public void setType(ActualAnticipatedEnum value) {
        this.type = value;
    }

}
