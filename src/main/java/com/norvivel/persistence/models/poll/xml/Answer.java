/*
 * Binds an answer XML element through JAXB field access. The element's text goes into answer, and
 * two optional attributes set the singleSelect and notApplicable flags.
 */
package com.norvivel.persistence.models.poll.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "answer")
@XmlAccessorType(XmlAccessType.FIELD)
public class Answer {
	/**
	 * Both flags are primitive booleans, so each reads false when its attribute is absent from the
	 * element.
	 */
	@XmlAttribute(required = false, name = "singleSelect") 
	protected boolean singleSelect;

	@XmlAttribute(required = false, name = "notApplicable")
	protected boolean notApplicable;

	@XmlValue
    protected String answer;

	public boolean isSingleSelect() {
		return singleSelect;
	}

	public void setSingleSelect(boolean singleSelect) {
		this.singleSelect = singleSelect;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public boolean isNotApplicable() {
		return notApplicable;
	}

	public void setNotApplicable(boolean notApplicable) {
		this.notApplicable = notApplicable;
	}
}
