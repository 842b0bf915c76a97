/*
 * Holds a preferred title and an alternative-titles string, which JAXB maps straight from the two
 * fields, and can copy itself.
 */
package com.norvivel.persistence.models.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Titles-xml in detailed mim-file.
 */
@XmlRootElement(name = "titles")
@XmlAccessorType(XmlAccessType.FIELD)
public class Titles implements Cloneable {

    /**
     * The preferred name.
     */
    private String preferredTitle;

    /**
     * Other names.
     */
    private String alternativeTitles;

    public String getPreferredTitle() { return preferredTitle; }

    public void setPreferredTitle(String preferredTitle) {
        this.preferredTitle = preferredTitle;
    }

    public String getAlternativeTitles() { return alternativeTitles; }

    public void setAlternativeTitles(String alternativeTitles) {
        this.alternativeTitles = alternativeTitles;
    }

    /**
     * Builds a new Titles through the setters rather than calling super.clone(), so it never
     * actually throws; the copy shares both String references, which is harmless because strings
     * are immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Titles titles = new Titles();
        titles.setAlternativeTitles(this.alternativeTitles);
        titles.setPreferredTitle(this.preferredTitle);
        return titles;
    }

}
