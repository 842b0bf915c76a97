/*
 * Maps one category of a measure: an optional sub_title and a required measurement_list wrapper
 * whose nested MeasurementList collects the repeated <measurement> elements as MeasurementStruct
 * objects. It sits inside the category_list of MeasureStruct, giving the nesting measure,
 * category_list, category, measurement_list, measurement.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "measure_category_struct", propOrder = {
        "subTitle",
        "measurementList"
})
public class MeasureCategoryStruct {

    @XmlElement(name = "sub_title")
    protected String subTitle;
    @XmlElement(name = "measurement_list", required = true)
    protected MeasurementList measurementList;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String value) {
        this.subTitle = value;
    }

    public MeasurementList getMeasurementList() {
        return measurementList;
    }

    public void setMeasurementList(MeasurementList value) {
        this.measurementList = value;
    }

    // A static nested type, so JAXB can create it on its own. getMeasurement never returns null,
    // while getMeasurementList on the outer object is null when the wrapper element was absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "measurement"
    })
    public static class MeasurementList {

        @XmlElement(required = true)
        protected List<MeasurementStruct> measurement;

        public List<MeasurementStruct> getMeasurement() {
            if (measurement == null) {
                measurement = new ArrayList<MeasurementStruct>();
            }
            return this.measurement;
        }

    }

}
