/*
 * JAXB binding for an entryList root whose repeated entry elements fill one list. It has the same
 * append and clone rules as the other list wrappers here. addEntry recreates a null list and skips
 * a null batch, and clone deep-copies each Entry. A null list becomes an empty one in the copy,
 * because the new EntryList keeps its default list.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "entryList")
@XmlAccessorType(XmlAccessType.FIELD)
public class EntryList implements Cloneable {

	@XmlElement(name="entry")
	private List<Entry> entry = new ArrayList<>();

	public List<Entry> getEntry() {
		return entry;
	}

	public void setEntry(List<Entry> entry) {
		this.entry = entry;
	}

	public void addEntry(List<Entry> entry) {
		if (this.entry == null) {
			this.entry = new ArrayList<>();
		}
		if (entry != null) {
			this.entry.addAll(entry);
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		EntryList entryList = new EntryList();
		if (entry != null) {
			List<Entry> newEntry = new ArrayList<>(entry.size());
			for (Entry current : entry) {
				newEntry.add((Entry) current.clone());
			}
			entryList.setEntry(newEntry);
		}
		return entryList;
	}
}
