/*
 * JAXB root for a clinical_studies document, holding each clinical_study child as a ClinicalStudy
 * in document order.
 */
package com.norvivel.persistence.models.clinicaltrial;

import com.norvivel.persistence.models.clinicaltrial.xml.ClinicalStudy;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access makes JAXB bind the private list directly instead of going through the getter and
 * setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "clinical_studies")
public class ClinicalStudies {

	/**
	 * Starts empty, so a document with no clinical_study elements still yields an empty list.
	 */
	@XmlElement(name = "clinical_study", type = ClinicalStudy.class)
	private List<ClinicalStudy> clinicalStudies = new ArrayList<ClinicalStudy>();

	public List<ClinicalStudy> getClinicalStudies() {
		return clinicalStudies;
	}

	public void setClinicalStudies(List<ClinicalStudy> clinicalStudies) {
		this.clinicalStudies = clinicalStudies;
	}
}
