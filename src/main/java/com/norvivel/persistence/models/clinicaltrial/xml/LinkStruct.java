/*
 * Maps a link element: a url that the mapping marks as required, and an optional description. Both
 * are kept as the raw text of their elements, so the url is neither checked nor parsed.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "link_struct", propOrder = {
    "url",
    "description"
})
public class LinkStruct {

    @XmlElement(required = true)
    protected String url;
    protected String description;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
