/*
 * Maps a facility element to its name and address. Neither is marked required, so either may be
 * null after loading, and both bind by field name to name and address elements.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "facility_struct", propOrder = {
    "name",
    "address"
})
public class FacilityStruct {

    protected String name;
    protected AddressStruct address;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public AddressStruct getAddress() {
        return address;
    }

    public void setAddress(AddressStruct value) {
        this.address = value;
    }

}
