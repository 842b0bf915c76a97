/*
 * Maps one titled event category: a required title and an event_list wrapper whose nested
 * EventList holds the repeated <event> entries as EventStruct objects. The wrapper and its list
 * are separate objects, so a category without an event_list returns null from getEventList()
 * rather than an empty list.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "event_category_struct", propOrder = {
    "title",
    "eventList"
})
public class EventCategoryStruct {

    @XmlElement(required = true)
    protected String title;
    @XmlElement(name = "event_list", required = true)
    protected EventList eventList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public EventList getEventList() {
        return eventList;
    }

    public void setEventList(EventList value) {
        this.eventList = value;
    }

    // Static, so JAXB can instantiate it without an enclosing EventCategoryStruct; its anonymous
    // type exists only inside event_list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "event"
    })
    public static class EventList {

        @XmlElement(required = true)
        protected List<EventStruct> event;

        public List<EventStruct> getEvent() {
            if (event == null) {
                event = new ArrayList<EventStruct>();
            }
            return this.event;
        }

    }

}
