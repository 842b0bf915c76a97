/*
 * Maps a "publicstories" XML root element to a list of Long values, one per "publicstory" child;
 * field access lets JAXB read and write the list directly.
 */
package com.norvivel.persistence.models.ps.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "publicstories")
@XmlAccessorType (XmlAccessType.FIELD)
public class PublicStories {

	@XmlElement(name = "publicstory", type=Long.class )
	private List<Long> pstories = new ArrayList<Long>();

	public List<Long> getPstories() {
		return pstories;
	}

	public void setPstories(List<Long> pstories) {
		// Stores the given reference itself, so passing null replaces the initial empty list.
		this.pstories = pstories;
	}
}
