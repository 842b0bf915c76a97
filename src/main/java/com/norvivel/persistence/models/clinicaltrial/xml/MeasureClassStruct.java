package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for measure_class_struct complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="measure_class_struct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="analyzed_list" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}analyzed" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="category_list">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}category" maxOccurs="unbounded"/>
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
@XmlType(name = "measure_class_struct", propOrder = {
    "title",
    "analyzedList",
    "categoryList"
})
public class MeasureClassStruct {

    // With no @XmlElement, the field name is the element name, so renaming the field renames the
    // title element. It is optional and null when absent.
    protected String title;
    // Optional in the schema. It stays null when analyzed_list is absent, so callers must
    // null-check it before calling getAnalyzed.
    @XmlElement(name = "analyzed_list")
    protected MeasureClassStruct.AnalyzedList analyzedList;
    // Required only marks the schema. Unmarshalling without validation still leaves it null when
    // category_list is missing.
    @XmlElement(name = "category_list", required = true)
    protected MeasureClassStruct.CategoryList categoryList;

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the analyzedList property.
     * 
     * @return
     *     possible object is
     *     {@link MeasureClassStruct.AnalyzedList }
     *     
     */
    public MeasureClassStruct.AnalyzedList getAnalyzedList() {
        // May return null. Only the lists inside the wrappers are created lazily, not the wrappers
        // themselves.
        return analyzedList;
    }

    /**
     * Sets the value of the analyzedList property.
     * 
     * @param value
     *     allowed object is
     *     {@link MeasureClassStruct.AnalyzedList }
     *     
     */
    public void setAnalyzedList(MeasureClassStruct.AnalyzedList value) {
        this.analyzedList = value;
    }

    /**
     * Gets the value of the categoryList property.
     * 
     * @return
     *     possible object is
     *     {@link MeasureClassStruct.CategoryList }
     *     
     */
    public MeasureClassStruct.CategoryList getCategoryList() {
        return categoryList;
    }

    /**
     * Sets the value of the categoryList property.
     * 
     * @param value
     *     allowed object is
     *     {@link MeasureClassStruct.CategoryList }
     *     
     */
    public void setCategoryList(MeasureClassStruct.CategoryList value) {
        this.categoryList = value;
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
     *         &lt;element ref="{}analyzed" maxOccurs="unbounded"/>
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
        "analyzed"
    })
    public static class AnalyzedList {

        // Holds the repeated analyzed elements inside analyzed_list, in document order.
        @XmlElement(required = true)
        protected List<MeasureAnalyzedStruct> analyzed;

        /**
         * Gets the value of the analyzed property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the analyzed property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getAnalyzed().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link MeasureAnalyzedStruct }
         * 
         * 
         */
        public List<MeasureAnalyzedStruct> getAnalyzed() {
            // Created on first read, so callers get an empty list instead of null.
            if (analyzed == null) {
                analyzed = new ArrayList<MeasureAnalyzedStruct>();
            }
            return this.analyzed;
        }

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
     *         &lt;element ref="{}category" maxOccurs="unbounded"/>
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
        "category"
    })
    public static class CategoryList {

        // Holds the repeated category elements inside category_list, in document order.
        @XmlElement(required = true)
        protected List<MeasureCategoryStruct> category;

        /**
         * Gets the value of the category property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the category property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCategory().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link MeasureCategoryStruct }
         * 
         * 
         */
        public List<MeasureCategoryStruct> getCategory() {
            // Created on first read, so callers get an empty list instead of null.
            if (category == null) {
                category = new ArrayList<MeasureCategoryStruct>();
            }
            return this.category;
        }

    }

}
