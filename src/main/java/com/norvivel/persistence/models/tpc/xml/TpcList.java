/*
 * Binds a tpc-list XML root through JAXB field access, and each tpc child element becomes one Tpc
 * entry, in document order.
 */
package com.norvivel.persistence.models.tpc.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "tpc-list")
@XmlAccessorType(XmlAccessType.FIELD)
public class TpcList {

    @XmlElement(name = "tpc", type = Tpc.class)
    private List<Tpc> tpcList = new ArrayList<>();

    /**
     * Returns the held list itself rather than a copy, so adding to or removing from it changes
     * what gets marshalled.
     */
    public List<Tpc> getTpcList() {
        return tpcList;
    }

    public void setTpcList(List<Tpc> tpcList) {
        this.tpcList = tpcList;
    }
}
