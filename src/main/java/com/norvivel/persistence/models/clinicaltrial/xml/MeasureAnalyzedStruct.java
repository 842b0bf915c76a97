package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for measure_analyzed_struct complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="measure_analyzed_struct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="units" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="scope" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="count_list">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}count" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "measure_analyzed_struct", propOrder = {
    "units",
    "scope",
    "countList"
})
public class MeasureAnalyzedStruct {

    // Fields are bound directly. propOrder must name these fields, so renaming a field means
    // updating propOrder. Elements are written as units, scope, count_list in that order.
    @XmlElement(required = true)
    protected String units;
    @XmlElement(required = true)
    protected String scope;
    // count_list is a wrapper element, and the counts themselves sit in CountList.count. Required
    // only marks the schema. Without schema validation, a missing count_list leaves this field
    // null, so check it before calling getCount.
    @XmlElement(name = "count_list", required = true)
    protected MeasureAnalyzedStruct.CountList countList;

    /**
     * Gets the value of the units property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnits() {
        return units;
    }

    /**
     * Sets the value of the units property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnits(String value) {
        this.units = value;
    }

    /**
     * Gets the value of the scope property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScope() {
        return scope;
    }

    /**
     * Sets the value of the scope property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScope(String value) {
        this.scope = value;
    }

    /**
     * Gets the value of the countList property.
     * 
     * @return
     *     possible object is
     *     {@link MeasureAnalyzedStruct.CountList }
     *     
     */
    public MeasureAnalyzedStruct.CountList getCountList() {
        return countList;
    }

    /**
     * Sets the value of the countList property.
     * 
     * @param value
     *     allowed object is
     *     {@link MeasureAnalyzedStruct.CountList }
     *     
     */
    public void setCountList(MeasureAnalyzedStruct.CountList value) {
        this.countList = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}count" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "count"
    })
    public static class CountList {

        // Filled from the repeated count elements inside count_list. It stays null until
        // unmarshalled or until getCount is first called.
        @XmlElement(required = true)
        protected List<MeasureCountStruct> count;

        /**
         * Gets the value of the count property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the count property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCount().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link MeasureCountStruct }
         * 
         * 
         */
        public List<MeasureCountStruct> getCount() {
            // Lazy creation keeps the result non-null. An empty count_list reads as an empty list.
            if (count == null) {
                count = new ArrayList<MeasureCountStruct>();
            }
            return this.count;
        }

    }

}
