/*
 * Maps one study site: its facility, recruitment status, a main and a backup contact, and any
 * number of investigators. Every field except contactBackup binds to an element named after the
 * field; contactBackup maps to contact_backup. The marshaller writes the elements in propOrder
 * order.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "location_struct", propOrder = {
    "facility",
    "status",
    "contact",
    "contactBackup",
    "investigator"
})
public class LocationStruct {

    protected FacilityStruct facility;
    protected RecruitmentStatusEnum status;
    protected ContactStruct contact;
    @XmlElement(name = "contact_backup")
    protected ContactStruct contactBackup;
    protected List<InvestigatorStruct> investigator;

    public FacilityStruct getFacility() {
        return facility;
    }

    public void setFacility(FacilityStruct value) {
        this.facility = value;
    }

    public RecruitmentStatusEnum getStatus() {
        return status;
    }

    public void setStatus(RecruitmentStatusEnum value) {
        this.status = value;
    }

    public ContactStruct getContact() {
        return contact;
    }

    public void setContact(ContactStruct value) {
        this.contact = value;
    }

    public ContactStruct getContactBackup() {
        return contactBackup;
    }

    public void setContactBackup(ContactStruct value) {
        this.contactBackup = value;
    }

    // Each repeated <investigator> child of the location becomes one entry; the list is created on
    // first call and returned live, so investigators are added through it.
    public List<InvestigatorStruct> getInvestigator() {
        if (investigator == null) {
            investigator = new ArrayList<InvestigatorStruct>();
        }
        return this.investigator;
    }

}
