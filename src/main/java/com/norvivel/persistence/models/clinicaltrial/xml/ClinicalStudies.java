package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>Java class for clinical_studies.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;element name="clinical_studies" type="{}clinical_studies_type"/>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "clinical_studies")
public class ClinicalStudies {
    /**
     * Each clinical_study child becomes one ClinicalStudy. The initializer means a root with no
     * children gives an empty list.
     */
    @XmlElement(name = "clinical_study", type = ClinicalStudy.class)
    private List<ClinicalStudy> clinicalStudies = new ArrayList<ClinicalStudy>();


    public List<ClinicalStudy> getClinicalStudies() {
        // Returns the live list, so changes to it appear when marshalling.
        return clinicalStudies;
    }

    public void setClinicalStudies(List<ClinicalStudy> clinicalStudies) {
        // Replaces the list as given. Passing null makes getClinicalStudies return null.
        this.clinicalStudies = clinicalStudies;
    }
}
