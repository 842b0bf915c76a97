package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for analysis_struct complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="analysis_struct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="group_id_list">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="group_id" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="groups_desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="non_inferiority" type="{}yes_no_enum" minOccurs="0"/>
 *         &lt;element name="non_inferiority_desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="p_value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="p_value_desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="method" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="method_desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="param_type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="param_value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dispersion_type" type="{}analysis_dispersion_enum" minOccurs="0"/>
 *         &lt;element name="dispersion_value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ci_percent" type="{}percent" minOccurs="0"/>
 *         &lt;element name="ci_n_sides" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ci_lower_limit" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ci_upper_limit" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ci_upper_limit_na_comment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="estimate_desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "analysis_struct", propOrder = {
        "groupIdList",
        "groupsDesc",
        "nonInferiority",
        "nonInferiorityDesc",
        "pValue",
        "pValueDesc",
        "method",
        "methodDesc",
        "paramType",
        "paramValue",
        "dispersionType",
        "dispersionValue",
        "ciPercent",
        "ciNSides",
        "ciLowerLimit",
        "ciUpperLimit",
        "ciUpperLimitNaComment",
        "estimateDesc"
})
public class AnalysisStruct {

    // With field access, JAXB binds these fields directly. Each field name must stay in propOrder,
    // which fixes the element order on marshal. required=true is not checked on unmarshal unless a
    // schema is set, so this field can still be null.
    @XmlElement(name = "group_id_list", required = true)
    protected AnalysisStruct.GroupIdList groupIdList;
    @XmlElement(name = "groups_desc")
    protected String groupsDesc;
    // Bound through YesNoEnum, so the XML text is converted by that enum's mapped values.
    @XmlElement(name = "non_inferiority")
    protected YesNoEnum nonInferiority;
    @XmlElement(name = "non_inferiority_desc")
    protected String nonInferiorityDesc;
    // p_value, the interval limits and similar values are held as String, as the schema declares.
    // Text such as "<0.001" is kept exactly as given.
    @XmlElement(name = "p_value")
    protected String pValue;
    @XmlElement(name = "p_value_desc")
    protected String pValueDesc;
    // There is no @XmlElement here, so the element name defaults to the field name, "method",
    // which matches the schema.
    protected String method;
    @XmlElement(name = "method_desc")
    protected String methodDesc;
    @XmlElement(name = "param_type")
    protected String paramType;
    @XmlElement(name = "param_value")
    protected String paramValue;
    // Bound through AnalysisDispersionEnum's mapped values.
    @XmlElement(name = "dispersion_type")
    protected AnalysisDispersionEnum dispersionType;
    @XmlElement(name = "dispersion_value")
    protected String dispersionValue;
    // This is a Float object rather than a float, so it stays null when the optional ci_percent
    // element is absent.
    @XmlElement(name = "ci_percent")
    protected Float ciPercent;
    // Kept as text, not parsed as a number.
    @XmlElement(name = "ci_n_sides")
    protected String ciNSides;
    @XmlElement(name = "ci_lower_limit")
    protected String ciLowerLimit;
    @XmlElement(name = "ci_upper_limit")
    protected String ciUpperLimit;
    @XmlElement(name = "ci_upper_limit_na_comment")
    protected String ciUpperLimitNaComment;
    @XmlElement(name = "estimate_desc")
    protected String estimateDesc;

    /**
     * Gets the value of the groupIdList property.
     *
     * @return possible object is
     * {@link AnalysisStruct.GroupIdList }
     */
    public AnalysisStruct.GroupIdList getGroupIdList() {
        return groupIdList;
    }

    /**
     * Sets the value of the groupIdList property.
     *
     * @param value allowed object is
     *              {@link AnalysisStruct.GroupIdList }
     */
    public void setGroupIdList(AnalysisStruct.GroupIdList value) {
        // Setting null leaves group_id_list out of the marshalled XML.
        this.groupIdList = value;
    }

    /**
     * Gets the value of the groupsDesc property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGroupsDesc() {
        return groupsDesc;
    }

    /**
     * Sets the value of the groupsDesc property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGroupsDesc(String value) {
        this.groupsDesc = value;
    }

    /**
     * Gets the value of the nonInferiority property.
     *
     * @return possible object is
     * {@link YesNoEnum }
     */
    public YesNoEnum getNonInferiority() {
        return nonInferiority;
    }

    /**
     * Sets the value of the nonInferiority property.
     *
     * @param value allowed object is
     *              {@link YesNoEnum }
     */
    public void setNonInferiority(YesNoEnum value) {
        this.nonInferiority = value;
    }

    /**
     * Gets the value of the nonInferiorityDesc property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNonInferiorityDesc() {
        return nonInferiorityDesc;
    }

    /**
     * Sets the value of the nonInferiorityDesc property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNonInferiorityDesc(String value) {
        this.nonInferiorityDesc = value;
    }

    /**
     * Gets the value of the pValue property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPValue() {
        // With field access JAXB reads the pValue field, so renaming this getter does not change
        // the XML.
        return pValue;
    }

    /**
     * Sets the value of the pValue property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPValue(String value) {
        this.pValue = value;
    }

    /**
     * Gets the value of the pValueDesc property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPValueDesc() {
        return pValueDesc;
    }

    /**
     * Sets the value of the pValueDesc property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPValueDesc(String value) {
        this.pValueDesc = value;
    }

    /**
     * Gets the value of the method property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMethod() {
        return method;
    }

    /**
     * Sets the value of the method property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMethod(String value) {
        this.method = value;
    }

    /**
     * Gets the value of the methodDesc property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMethodDesc() {
        return methodDesc;
    }

    /**
     * Sets the value of the methodDesc property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMethodDesc(String value) {
        this.methodDesc = value;
    }

    /**
     * Gets the value of the paramType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParamType() {
        return paramType;
    }

    /**
     * Sets the value of the paramType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParamType(String value) {
        this.paramType = value;
    }

    /**
     * Gets the value of the paramValue property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParamValue() {
        return paramValue;
    }

    /**
     * Sets the value of the paramValue property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParamValue(String value) {
        this.paramValue = value;
    }

    /**
     * Gets the value of the dispersionType property.
     *
     * @return possible object is
     * {@link AnalysisDispersionEnum }
     */
    public AnalysisDispersionEnum getDispersionType() {
        return dispersionType;
    }

    /**
     * Sets the value of the dispersionType property.
     *
     * @param value allowed object is
     *              {@link AnalysisDispersionEnum }
     */
    public void setDispersionType(AnalysisDispersionEnum value) {
        this.dispersionType = value;
    }

    /**
     * Gets the value of the dispersionValue property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDispersionValue() {
        return dispersionValue;
    }

    /**
     * Sets the value of the dispersionValue property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDispersionValue(String value) {
        this.dispersionValue = value;
    }

    /**
     * Gets the value of the ciPercent property.
     *
     * @return possible object is
     * {@link Float }
     */
    public Float getCiPercent() {
        // Returns null when ci_percent was absent, so unboxing to float then throws a
        // NullPointerException.
        return ciPercent;
    }

    /**
     * Sets the value of the ciPercent property.
     *
     * @param value allowed object is
     *              {@link Float }
     */
    public void setCiPercent(Float value) {
        this.ciPercent = value;
    }

    /**
     * Gets the value of the ciNSides property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCiNSides() {
        return ciNSides;
    }

    /**
     * Sets the value of the ciNSides property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCiNSides(String value) {
        this.ciNSides = value;
    }

    /**
     * Gets the value of the ciLowerLimit property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCiLowerLimit() {
        return ciLowerLimit;
    }

    /**
     * Sets the value of the ciLowerLimit property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCiLowerLimit(String value) {
        this.ciLowerLimit = value;
    }

    /**
     * Gets the value of the ciUpperLimit property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCiUpperLimit() {
        return ciUpperLimit;
    }

    /**
     * Sets the value of the ciUpperLimit property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCiUpperLimit(String value) {
        this.ciUpperLimit = value;
    }

    /**
     * Gets the value of the ciUpperLimitNaComment property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCiUpperLimitNaComment() {
        return ciUpperLimitNaComment;
    }

    /**
     * Sets the value of the ciUpperLimitNaComment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCiUpperLimitNaComment(String value) {
        this.ciUpperLimitNaComment = value;
    }

    /**
     * Gets the value of the estimateDesc property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateDesc() {
        return estimateDesc;
    }

    /**
     * Sets the value of the estimateDesc property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateDesc(String value) {
        this.estimateDesc = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="group_id" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "groupId"
    })
    public static class GroupIdList {

        // required=true does not make JAXB reject a document that has no group_id unless a schema
        // is set.
        @XmlElement(name = "group_id", required = true)
        protected List<String> groupId;

        /**
         * Gets the value of the groupId property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the groupId property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getGroupId().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         */
        public List<String> getGroupId() {
            // Created on first access, so callers never see null even when no group_id was read.
            // An empty list marshals no group_id elements.
            if (groupId == null) {
                groupId = new ArrayList<>();
            }
            return this.groupId;
        }

    }

}
