/*
 * Binds a childlist element whose repeated child elements become Integers. The list starts empty,
 * and the getter returns it live.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "childlist")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChildList {
	
	@XmlElement(name = "child")
	private List<Integer> childs = new ArrayList<>();

	public List<Integer> getChilds() {
		return childs;
	}
	
}
