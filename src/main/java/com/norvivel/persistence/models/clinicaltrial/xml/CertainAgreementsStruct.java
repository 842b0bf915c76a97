package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for certain_agreements_struct complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="certain_agreements_struct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pi_employee" type="{}pi_employee_enum"/>
 *         &lt;element name="restrictive_agreement" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "certain_agreements_struct", propOrder = {
        "piEmployee",
        "restrictiveAgreement"
})
public class CertainAgreementsStruct {

    // The schema gives pi_employee no minOccurs="0", but nothing here enforces it, so without
    // schema validation this field may be null.
    @XmlElement(name = "pi_employee")
    protected PiEmployeeEnum piEmployee;
    // Optional in the schema, so this is null when the element is absent and is omitted on marshal
    // when null.
    @XmlElement(name = "restrictive_agreement")
    protected String restrictiveAgreement;

    /**
     * Gets the value of the piEmployee property.
     *
     * @return possible object is
     * {@link PiEmployeeEnum }
     */
    public PiEmployeeEnum getPiEmployee() {
        // Returns null when pi_employee was absent or had no matching enum value.
        return piEmployee;
    }

    /**
     * Sets the value of the piEmployee property.
     *
     * @param value allowed object is
     *              {@link PiEmployeeEnum }
     */
    public void setPiEmployee(PiEmployeeEnum value) {
        this.piEmployee = value;
    }

    /**
     * Gets the value of the restrictiveAgreement property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRestrictiveAgreement() {
        return restrictiveAgreement;
    }

    /**
     * Sets the value of the restrictiveAgreement property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRestrictiveAgreement(String value) {
        // Setting null leaves restrictive_agreement out of the marshalled XML.
        this.restrictiveAgreement = value;
    }

}
