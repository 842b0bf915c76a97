/*
 * Maps one measure: a required title, an optional description, units, param and dispersion, and a
 * required category_list wrapper of MeasureCategoryStruct entries. Data flows down through two
 * wrapper levels: from the measure to category_list, to each category, and then to its
 * measurement_list. Each wrapper is its own static nested class with a lazily created list. A
 * measure with no category_list element returns null from getCategoryList(), so reaching the
 * measurements needs null checks only at the wrapper level.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "measure_struct", propOrder = {
        "title",
        "description",
        "units",
        "param",
        "dispersion",
        "categoryList"
})
public class MeasureStruct {

    @XmlElement(required = true)
    protected String title;
    protected String description;
    protected String units;
    // param is converted through OutcomeParamEnum, whereas units and dispersion stay free text.
    protected OutcomeParamEnum param;
    protected String dispersion;
    @XmlElement(name = "category_list", required = true)
    protected CategoryList categoryList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String value) {
        this.units = value;
    }

    public OutcomeParamEnum getParam() {
        return param;
    }

    public void setParam(OutcomeParamEnum value) {
        this.param = value;
    }

    public String getDispersion() {
        return dispersion;
    }

    public void setDispersion(String value) {
        this.dispersion = value;
    }

    public CategoryList getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(CategoryList value) {
        this.categoryList = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "category"
    })
    public static class CategoryList {

        @XmlElement(required = true)
        protected List<MeasureCategoryStruct> category;

        // Each <category> child of category_list becomes one entry, in document order.
        public List<MeasureCategoryStruct> getCategory() {
            if (category == null) {
                category = new ArrayList<MeasureCategoryStruct>();
            }
            return this.category;
        }

    }

}
