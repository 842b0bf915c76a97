package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for study_docs_struct complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="study_docs_struct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}study_doc" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "study_docs_struct", propOrder = {
    "studyDoc"
})
public class StudyDocsStruct {

    // Holds the repeated study_doc elements in document order. Required only marks the schema, so
    // the field stays null until read through getStudyDoc.
    @XmlElement(name = "study_doc", required = true)
    protected List<StudyDocStruct> studyDoc;

    /**
     * Gets the value of the studyDoc property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the studyDoc property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getStudyDoc().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link StudyDocStruct }
     * 
     * 
     */
    public List<StudyDocStruct> getStudyDoc() {
        // Created on first read, so callers always receive a list, empty when no study_doc was
        // present.
        if (studyDoc == null) {
            studyDoc = new ArrayList<StudyDocStruct>();
        }
        return this.studyDoc;
    }

}
