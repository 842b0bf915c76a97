/*
 * Binds one optional integer child element named val, using JAXB field access.
 */
package com.norvivel.persistence.models.tpc.conditions.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TpcCondition {
    @XmlElement
    private Integer val;
}
