/*
 * Declares data access for Event entities keyed by Long, adding one lookup of a profile's events
 * within optional time bounds.
 */
package com.norvivel.persistence.dao.events;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.events.Event;

import java.sql.Timestamp;
import java.util.List;

public interface EventDAO extends GenericDao<Event, Long> {
	List<Event> getEventsByProfileId(long profileId, Timestamp start, Timestamp end);
}
