package com.norvivel.persistence.models.tpc.conditions.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element tpc-have-conditions, holding any number of tpcref children, kept in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tpcref"
})
@XmlRootElement(name = "tpc-have-conditions")
public class TpcHaveConditions {

    protected List<TPCRef> tpcref;

    /**
     * Gets the value of the tpcref property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tpcref property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTpcref().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TPCRef }
     * 
     * 
     */
    public List<TPCRef> getTpcref() {
        // Created on first use so callers never get null, even when the XML had no tpcref element.
        // The returned list is the live one that JAXB marshals.
        if (tpcref == null) {
            tpcref = new ArrayList<>();
        }
        return this.tpcref;
    }

}
