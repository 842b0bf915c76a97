/*
 * Holds one set of progress readings as mutable fields, each read and written through a getter and
 * setter pair with no validation, copying or derived values. Every field starts as null, so a
 * getter called before its setter returns null. The two Pair fields keep a PHELevelType or
 * WeightType together with its number, and the same Pair reference that was set is the one
 * returned.
 */
package com.norvivel.persistence.models.story.milestone;

import com.norvivel.persistence.models.story.PHELevelType;
import com.norvivel.persistence.models.story.WeightType;

import org.apache.commons.lang3.tuple.Pair;

public class ProgressHolder {
	
	/**
	 * Left and right travel together, so changing the type without the number means building a new
	 * Pair.
	 */
	private  Pair<PHELevelType, Integer> pheLevel;
	
	private  Integer fev;
	
	private  Float fvc;
	
	private  Pair<WeightType, Float> weight;
			
	private  String microbiology;
	
	private  String dailyexchanges ;

	public Pair<PHELevelType, Integer> getPheLevel() {
		return pheLevel;
	}

	public void setPheLevel(Pair<PHELevelType, Integer> pheLevel) {
		this.pheLevel = pheLevel;
	}

	public Integer getFev() {
		return fev;
	}

	public void setFev(Integer fev) {
		this.fev = fev;
	}

	public Float getFvc() {
		return fvc;
	}

	public void setFvc(Float fvc) {
		this.fvc = fvc;
	}

	public Pair<WeightType, Float> getWeight() {
		return weight;
	}

	public void setWeight(Pair<WeightType, Float> weight) {
		this.weight = weight;
	}

	public String getMicrobiology() {
		return microbiology;
	}

	public void setMicrobiology(String microbiology) {
		this.microbiology = microbiology;
	}

	public String getDailyexchanges() {
		return dailyexchanges;
	}

	public void setDailyexchanges(String dailyexchanges) {
		this.dailyexchanges = dailyexchanges;
	}
	
	
}
