package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for study_design_info_struct complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="study_design_info_struct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="allocation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="intervention_model" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="intervention_model_description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="primary_purpose" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="observational_model" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="time_perspective" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="masking" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="masking_description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "study_design_info_struct", propOrder = {
    "allocation",
    "interventionModel",
    "interventionModelDescription",
    "primaryPurpose",
    "observationalModel",
    "timePerspective",
    "masking",
    "maskingDescription"
})
public class StudyDesignInfoStruct {

    // All fields here are optional in the schema and are null when their element is absent. With
    // no @XmlElement, allocation is bound under its own field name.
    protected String allocation;
    // The explicit name maps the underscore element. Dropping the annotation would bind an element
    // named after the field instead.
    @XmlElement(name = "intervention_model")
    protected String interventionModel;
    @XmlElement(name = "intervention_model_description")
    protected String interventionModelDescription;
    @XmlElement(name = "primary_purpose")
    protected String primaryPurpose;
    @XmlElement(name = "observational_model")
    protected String observationalModel;
    @XmlElement(name = "time_perspective")
    protected String timePerspective;
    // No @XmlElement, so the field name is the element name, and renaming the field changes the
    // XML.
    protected String masking;
    // propOrder must list every field by its Java name and fixes output order, from allocation
    // through maskingDescription.
    @XmlElement(name = "masking_description")
    protected String maskingDescription;

    /**
     * Gets the value of the allocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAllocation() {
        return allocation;
    }

    /**
     * Sets the value of the allocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAllocation(String value) {
        this.allocation = value;
    }

    /**
     * Gets the value of the interventionModel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInterventionModel() {
        return interventionModel;
    }

    /**
     * Sets the value of the interventionModel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInterventionModel(String value) {
        this.interventionModel = value;
    }

    /**
     * Gets the value of the interventionModelDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInterventionModelDescription() {
        return interventionModelDescription;
    }

    /**
     * Sets the value of the interventionModelDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInterventionModelDescription(String value) {
        this.interventionModelDescription = value;
    }

    /**
     * Gets the value of the primaryPurpose property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaryPurpose() {
        return primaryPurpose;
    }

    /**
     * Sets the value of the primaryPurpose property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaryPurpose(String value) {
        this.primaryPurpose = value;
    }

    /**
     * Gets the value of the observationalModel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObservationalModel() {
        return observationalModel;
    }

    /**
     * Sets the value of the observationalModel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObservationalModel(String value) {
        this.observationalModel = value;
    }

    /**
     * Gets the value of the timePerspective property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimePerspective() {
        return timePerspective;
    }

    /**
     * Sets the value of the timePerspective property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimePerspective(String value) {
        this.timePerspective = value;
    }

    /**
     * Gets the value of the masking property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMasking() {
        return masking;
    }

    /**
     * Sets the value of the masking property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMasking(String value) {
        this.masking = value;
    }

    /**
     * Gets the value of the maskingDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaskingDescription() {
        return maskingDescription;
    }

    /**
     * Sets the value of the maskingDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaskingDescription(String value) {
        this.maskingDescription = value;
    }

}
