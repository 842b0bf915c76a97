/*
 * JAXB binding for an allelicVariantList root whose repeated allelicVariant elements fill one
 * list. addAllelicVariant appends a batch, recreating the list if it was set to null and ignoring
 * a null batch. clone makes a deep copy by cloning each element into a new list.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "allelicVariantList")
@XmlAccessorType(XmlAccessType.FIELD)
public class AllelicVariantList implements Cloneable {

	@XmlElement(name = "allelicVariant")
	private List<AllelicVariant> allelicVariant = new ArrayList<>();

	public List<AllelicVariant> getAllelicVariant() {
		return allelicVariant;
	}

	public void setAllelicVariant(List<AllelicVariant> allelicVariant) {
		this.allelicVariant = allelicVariant;
	}

	public void addAllelicVariant(List<AllelicVariant> allelicVariant) {
		if (this.allelicVariant == null) {
			this.allelicVariant = new ArrayList<>();
		}
		if (allelicVariant != null) {
			this.allelicVariant.addAll(allelicVariant);
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		AllelicVariantList allelicVariantList = new AllelicVariantList();
		// When the list is null the copy keeps its own default empty list, so null becomes empty
		// in the clone.
		if (allelicVariant != null) {
			List<AllelicVariant> newAllelicVariant = new ArrayList<>(allelicVariant.size());
			for (AllelicVariant current : allelicVariant) {
				newAllelicVariant.add((AllelicVariant) current.clone());
			}
			allelicVariantList.setAllelicVariant(newAllelicVariant);
		}
		return allelicVariantList;
	}
}
