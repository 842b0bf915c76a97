/*
 * JAXB binding for a geneMapList root whose repeated geneMap elements fill one list. Its clone
 * deep-copies each GeneMap into a new list.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "geneMapList")
@XmlAccessorType(XmlAccessType.FIELD)
public class GeneMapList implements Cloneable {

	@XmlElement(name = "geneMap")
	private List<GeneMap> geneMap = new ArrayList<>();

	public List<GeneMap> getGeneMap() {
		return geneMap;
	}

	/**
	 * Appends straight to the field: after setGeneMap(null) this throws NullPointerException,
	 * while the list overload below recreates the list first.
	 */
	public void addGeneMap(GeneMap geneMap) {
		this.geneMap.add(geneMap);
	}
	
	public void addGeneMap(List<GeneMap> geneMap) {
		if (this.geneMap == null) {
			this.geneMap = new ArrayList<>();
		}
		if (geneMap != null) {
			this.geneMap.addAll(geneMap);
		}
	}

	public void setGeneMap(List<GeneMap> geneMap) {
		this.geneMap = geneMap;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		GeneMapList mapList = new GeneMapList();
		// A null list leaves the copy with its default empty list.
		if (geneMap != null) {
			List<GeneMap> newgm = new ArrayList<>(geneMap.size());
			for (GeneMap current : geneMap) {
				newgm.add((GeneMap) current.clone());
			}
			mapList.setGeneMap(newgm);
		}
		return mapList;
	}
}
