/*
 * Holds a master number, a name, a duplicates flag and a set of childlist groups. These can be
 * checked for one phenotype number with containes. hasDuplicates and isHasDuplicates return the
 * same flag.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Phenotype to replace 
 * (which has duplicates -> in geneMap and phenotypeMap
 * which are not existing in phenotypeMapKey
 */
@XmlRootElement(name = "replacer")
@XmlAccessorType(XmlAccessType.FIELD)
public class Replacer {

	private int master;

	private String name;

	private boolean hasDuplicates = false;

	@XmlElement(name = "childlist")
	private List<ChildList> childs;

	/**
	 * Creates and stores an empty list on first call, while getChilds returns the field as it is,
	 * possibly null.
	 */
	public List<ChildList> getChildList() {
		if (childs == null) {
			childs = new ArrayList<>();
		}
		return this.childs;
	}

	public int getMaster() {
		return master;
	}

	public String getName() {
		return name;
	}

	public boolean hasDuplicates() {
		return hasDuplicates;
	}

	public boolean isHasDuplicates() {
		return hasDuplicates;
	}

	public void setHasDuplicates(boolean hasDuplicates) {
		this.hasDuplicates = hasDuplicates;
	}

	public void setMaster(int master) {
		this.master = master;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ChildList> getChilds() {
		return childs;
	}

	public void setChilds(List<ChildList> childs) {
		this.childs = childs;
	}

	/**
	 * Scans every group in order and stops at the first hit. For groups [3, 7] and [9],
	 * containes(9) is true and containes(4) is false. The int is boxed to Integer, so contains
	 * matches by value. A null list of groups gives false.
	 */
	public boolean containes(int phenotypeMimNumber) {
		if (this.childs == null) {
			return false;
		}
		for (ChildList current : this.childs) {
			if (current.getChilds().contains(phenotypeMimNumber)) {
				return true;
			}
		}
		return false;
	}
}
