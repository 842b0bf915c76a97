package com.norvivel.persistence.models.conditiongroups.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Condition entry of a condition group.
 * The value is the phenotype MIM number, the optional "master" attribute
 * marks the master condition of the group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "phenotypeMimNumber")
public class GroupItem {

    /**
     * The element text must parse as an int; it becomes the phenotype MIM number.
     */
    @XmlValue
    protected int phenotypeMimNumber;

    /**
     * The attribute is optional. Because the field is a primitive boolean, a missing "master"
     * attribute reads as false.
     */
    @XmlAttribute(name = "master", required = false)
    protected boolean isMaster;

    public int getPhenotypeMimNumber() {
        return phenotypeMimNumber;
    }

    public void setPhenotypeMimNumber(int phenotypeMimNumber) {
        this.phenotypeMimNumber = phenotypeMimNumber;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }
      
}
