/*
 * Maps the tpc-groups-config XML root to a list of TPGCRef entries and looks up, by id, the group
 * numbers of the first entry with that id, returned as a primitive int array.
 */
package com.norvivel.persistence.models.tpc.groups.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang3.ArrayUtils;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tpcref"
})
@XmlRootElement(name = "tpc-groups-config")
public class TpcGroupsConfig {

    static final Integer[] NO_INTS = new Integer[0];

    protected List<TPGCRef> tpcref = new ArrayList<TPGCRef>();

    public List<TPGCRef> getTpcref() {
        return tpcref;
    }

    public void setTpcref(List<TPGCRef> tpcref) {
        this.tpcref = tpcref;
    }

    public int[] getGroupsByTpc(int tpcId) {
        for (TPGCRef ref : tpcref) {
            if (ref.getId() == tpcId) {
                // toArray(NO_INTS) builds an Integer array sized to the list, and
                // ArrayUtils.toPrimitive then unboxes each element into an int array.
                return ArrayUtils.toPrimitive(ref.getTpcGroups().getGroups().toArray(NO_INTS));
            }
        }
        // When no entry has the id, the result is an empty array, never null.
        return new int[] {};
    }
}
