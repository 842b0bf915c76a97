/*
 * Holds the country names of one countries element, one string per repeated <country> child, kept
 * in document order.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "countries_struct", propOrder = {
    "country"
})
public class CountriesStruct {

    protected List<String> country;

    // Creates the list on first call and returns the live instance; there is no setter, so callers
    // change the countries through it.
    public List<String> getCountry() {
        if (country == null) {
            country = new ArrayList<String>();
        }
        return this.country;
    }

}
