/*
 * JAXB root element named videos that holds a list of Video children, bound directly through the
 * field.
 */
package com.norvivel.persistence.models;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "video"
})

@XmlRootElement(name = "videos")
public class Videos {

    @XmlElement(required = true)
    protected List<Video> video;

    // Creates the list lazily on the first call and returns the live list, so callers add items
    // through it; there is no setter.
    public List<Video> getVideo() {
        if (video == null) {
            video = new ArrayList<Video>();
        }
        return this.video;
    }

}
