/*
 * Serializable value object made of three lists that start empty and are returned live by their
 * getters. equals and hashCode both compare all three lists by content and in order. Two instances
 * holding the same numbers and strings are therefore equal, while a reordered list breaks
 * equality. The setters accept null; both methods treat null as its own value.
 */
package com.norvivel.persistence.models.version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VersionFeature implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Integer> assocMimNumbers = new ArrayList<>();
	
	private List<String> majorFeatures = new ArrayList<>();
	
	private List<String> minorFeatures = new ArrayList<>();

	public List<Integer> getAssocMimNumbers() {
		return assocMimNumbers;
	}

	public void setAssocMimNumbers(List<Integer> assocMimNumbers) {
		this.assocMimNumbers = assocMimNumbers;
	}

	public List<String> getMajorFeatures() {
		return majorFeatures;
	}

	public void setMajorFeatures(List<String> majorFeatures) {
		this.majorFeatures = majorFeatures;
	}

	public List<String> getMinorFeatures() {
		return minorFeatures;
	}

	public void setMinorFeatures(List<String> minorFeatures) {
		this.minorFeatures = minorFeatures;
	}

	@Override
	public int hashCode() {
		// With all three lists empty, each empty list hashes to 1: 31*1+1=32, then 31*32+1=993,
		// then 31*993+1=30784. A null list adds 0 instead.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((assocMimNumbers == null) ? 0 : assocMimNumbers.hashCode());
		result = prime * result + ((majorFeatures == null) ? 0 : majorFeatures.hashCode());
		result = prime * result + ((minorFeatures == null) ? 0 : minorFeatures.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof, so an instance of a subclass never equals a plain
		// VersionFeature.
		if (getClass() != obj.getClass())
			return false;
		VersionFeature other = (VersionFeature) obj;
		// Two null lists match; null against an empty list does not.
		if (assocMimNumbers == null) {
			if (other.assocMimNumbers != null)
				return false;
		} else if (!assocMimNumbers.equals(other.assocMimNumbers))
			return false;
		if (majorFeatures == null) {
			if (other.majorFeatures != null)
				return false;
		} else if (!majorFeatures.equals(other.majorFeatures))
			return false;
		if (minorFeatures == null) {
			if (other.minorFeatures != null)
				return false;
		} else if (!minorFeatures.equals(other.minorFeatures))
			return false;
		return true;
	}
}
