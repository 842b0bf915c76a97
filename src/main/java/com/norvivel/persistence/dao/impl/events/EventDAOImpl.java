/*
 * Fetches the events of one profile through a Hibernate Criteria query whose time window is built
 * only from the bounds actually given.
 */
package com.norvivel.persistence.dao.impl.events;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.events.EventDAO;
import com.norvivel.persistence.models.events.Event;

import java.sql.Timestamp;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class EventDAOImpl extends GenericHibernateDao<Event, Long> implements EventDAO {

	@Override
	public Long getID(Event event) {
		return event.getId();
	}
	
	@Override
	public List<Event> getEventsByProfileId(long profileId, Timestamp start, Timestamp end) {
		// Each bound is optional and is checked against a different property. With start=10:00 and
		// end=12:00, only events that begin at or after 10:00 and finish at or before 12:00 match.
		// A null bound drops that side of the filter.
		Criteria crit = getCurrentSession().createCriteria(Event.class);
		if(start!=null) {
			crit.add(Restrictions.ge("start", start));
		}
		if(end!=null) {
			crit.add(Restrictions.le("end", end));
		}
		// The profile filter is always applied, so passing two null bounds returns every event of
		// that profile.
		crit.add(Restrictions.eq("profileId", profileId));
		return crit.list();
	}

}
