/*
 * Holds an ordered, in-memory list of symptom categories; it carries no persistence annotations.
 */
package com.norvivel.persistence.models.symptoms;

import java.util.ArrayList;
import java.util.List;

public class SymptomsTree {

	private List<SymptomCategory> symptomCategory;
	
	public SymptomsTree(){
		symptomCategory = new ArrayList<SymptomCategory>();
	}
	
	public List<SymptomCategory> getSymptomCategory() {
		return symptomCategory;
	}

	/**
	 * Replaces the list outright; passing null makes a later addCategory throw
	 * NullPointerException.
	 */
	public void setSymptomCategory(List<SymptomCategory> symptomCategory) {
		this.symptomCategory = symptomCategory;
	}

	public void addCategory(SymptomCategory category) {
		this.symptomCategory.add(category);		
	}

}
