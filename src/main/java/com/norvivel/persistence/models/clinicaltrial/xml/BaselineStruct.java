package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for baseline_struct complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseline_struct", propOrder = {
        "population",
        "groupList",
        "measureList"
})
public class BaselineStruct {

    // With no @XmlElement, the element name is the field name, "population". propOrder writes it
    // before group_list and measure_list.
    protected String population;
    // required=true is schema metadata only, so this stays null if group_list is missing from the
    // input.
    @XmlElement(name = "group_list", required = true)
    protected BaselineStruct.GroupList groupList;
    @XmlElement(name = "measure_list", required = true)
    protected BaselineStruct.MeasureList measureList;

    /**
     * Gets the value of the population property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPopulation() {
        return population;
    }

    /**
     * Sets the value of the population property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPopulation(String value) {
        this.population = value;
    }

    /**
     * Gets the value of the groupList property.
     *
     * @return possible object is
     * {@link BaselineStruct.GroupList }
     */
    public BaselineStruct.GroupList getGroupList() {
        return groupList;
    }

    /**
     * Sets the value of the groupList property.
     *
     * @param value allowed object is
     *              {@link BaselineStruct.GroupList }
     */
    public void setGroupList(BaselineStruct.GroupList value) {
        // Passing null omits group_list when marshalling.
        this.groupList = value;
    }

    /**
     * Gets the value of the measureList property.
     *
     * @return possible object is
     * {@link BaselineStruct.MeasureList }
     */
    public BaselineStruct.MeasureList getMeasureList() {
        return measureList;
    }

    /**
     * Sets the value of the measureList property.
     *
     * @param value allowed object is
     *              {@link BaselineStruct.MeasureList }
     */
    public void setMeasureList(BaselineStruct.MeasureList value) {
        this.measureList = value;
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
     *         &lt;element name="group" type="{}group_struct" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "group"
    })
    public static class GroupList {

        // The element name defaults to the field name, "group". required=true is not enforced on
        // unmarshal without a schema.
        @XmlElement(required = true)
        protected List<GroupStruct> group;

        /**
         * Gets the value of the group property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the group property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getGroup().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link GroupStruct }
         */
        public List<GroupStruct> getGroup() {
            // Created on first access, so getGroup never returns null. An empty list marshals no
            // group elements.
            if (group == null) {
                group = new ArrayList<>();
            }
            return this.group;
        }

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
     *         &lt;element name="measure" type="{}measure_struct" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "measure"
    })
    public static class MeasureList {

        // The element name defaults to the field name, "measure". The same lazy-list rule applies
        // as in GroupList.
        @XmlElement(required = true)
        protected List<MeasureStruct> measure;

        /**
         * Gets the value of the measure property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the measure property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMeasure().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link MeasureStruct }
         */
        public List<MeasureStruct> getMeasure() {
            // Created on first access, so getMeasure never returns null, even when no measure was
            // read.
            if (measure == null) {
                measure = new ArrayList<>();
            }
            return this.measure;
        }

    }

}
