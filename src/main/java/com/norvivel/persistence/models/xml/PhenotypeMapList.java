/*
 * JAXB binding for a phenotypeMapList element whose repeated phenotypeMap elements fill one list.
 * That list is created on first read. clone is protected, so it is reachable from classes in this
 * package, such as GeneMap.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "phenotypeMapList")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhenotypeMapList implements Cloneable {

	@XmlElement(name = "phenotypeMap")
	private List<PhenotypeMap> phenotypeMap = null;

	/**
	 * Never returns null; the first call on a null field stores a new empty list in it.
	 */
	public List<PhenotypeMap> getPhenotypeMap() {
		if (phenotypeMap == null) {
			phenotypeMap = new ArrayList<>();
		}
		return phenotypeMap;
	}

	public void setPhenotypeMap(List<PhenotypeMap> phenotypeMap) {
		this.phenotypeMap = phenotypeMap;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		PhenotypeMapList mlist = new PhenotypeMapList();
		// Reads the field, not the getter: a list that is still null gives a copy whose list is
		// also null, while an empty list gives an empty copy.
		if (this.phenotypeMap != null) {
			List<PhenotypeMap> newPhenotypeMap = new ArrayList<>(phenotypeMap.size());
			for (PhenotypeMap current : phenotypeMap) {
				newPhenotypeMap.add((PhenotypeMap) current.clone());
			}
			mlist.setPhenotypeMap(newPhenotypeMap);
		}
		return mlist;
	}
}
