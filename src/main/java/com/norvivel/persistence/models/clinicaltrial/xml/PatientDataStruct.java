package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for patient_data_struct complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="patient_data_struct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sharing_ipd" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ipd_description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "patient_data_struct", propOrder = {
    "sharingIpd",
    "ipdDescription"
})
public class PatientDataStruct {

    // Required only marks the schema. Without validation it is still null when sharing_ipd is
    // missing.
    @XmlElement(name = "sharing_ipd", required = true)
    protected String sharingIpd;
    // Optional in the schema and null when ipd_description is absent.
    @XmlElement(name = "ipd_description")
    protected String ipdDescription;

    /**
     * Gets the value of the sharingIpd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSharingIpd() {
        return sharingIpd;
    }

    /**
     * Sets the value of the sharingIpd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSharingIpd(String value) {
        this.sharingIpd = value;
    }

    /**
     * Gets the value of the ipdDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIpdDescription() {
        return ipdDescription;
    }

    /**
     * Sets the value of the ipdDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIpdDescription(String value) {
        this.ipdDescription = value;
    }

}
