package com.norvivel.persistence.models.tpc.conditions.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB reads and writes the fields directly, so accessor names do not shape the XML.
 * propOrder must list field names, and renaming a field means changing it there too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tpcconditions"
})
public class TPCRef {

    @XmlElement(required = true)
    protected Tpcconditions tpcconditions;
    // id and dropbox are primitives, so a missing attribute reads as 0 or false, never null.
    @XmlAttribute(name = "id", required = true)
    protected int id;
    @XmlAttribute(name = "dropbox", required = true)
    protected boolean dropbox;

    /**
     * Gets the value of the tpcconditions property.
     * 
     * @return
     *     possible object is
     *     {@link Tpcconditions }
     *     
     */
    public Tpcconditions getTpcconditions() {
        return tpcconditions;
    }

    /**
     * Sets the value of the tpcconditions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Tpcconditions }
     *     
     */
    public void setTpcconditions(Tpcconditions value) {
        this.tpcconditions = value;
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

    /**
     * Gets the value of the dropbox property.
     * 
     */
    public boolean isDropbox() {
        return dropbox;
    }

    /**
     * Sets the value of the dropbox property.
     * 
     */
    public void setDropbox(boolean value) {
        this.dropbox = value;
    }

}
