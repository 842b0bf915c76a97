package com.norvivel.persistence.models.tpc.groups.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Accessor names use TpcGroups while the field is tpcgroups. With field access the element name
 * comes from the field, so renaming the field, not the getter, changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tpcgroups"
})
public class TPGCRef {

    @XmlElement(required = true)
    protected TpcGroups tpcgroups;
    // Primitive int, so a missing id attribute reads as 0.
    @XmlAttribute(name = "id", required = true)
    protected int id;

    /**
     * Gets the value of the tpcgroups property.
     * 
     * @return
     *     possible object is
     *     {@link TpcGroups }
     *     
     */
    public TpcGroups getTpcGroups() {
        return tpcgroups;
    }

    /**
     * Sets the value of the tpcgroups property.
     * 
     * @param value
     *     allowed object is
     *     {@link TpcGroups }
     *     
     */
    public void setTpcGroups(TpcGroups value) {
        this.tpcgroups = value;
    }

    /**
     * Gets the value of the id property.
     * 
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(int value) {
        this.id = value;
    }

}
