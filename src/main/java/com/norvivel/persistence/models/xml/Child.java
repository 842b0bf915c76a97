/*
 * Binds a child element to one int field; it has no setter, so it stays 0 unless unmarshalled.
 */
package com.norvivel.persistence.models.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "child")
@XmlAccessorType(XmlAccessType.FIELD)
public class Child {

	private int child;

	public int getChild() {
		return child;
	}

}
