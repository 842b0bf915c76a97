/*
 * Spring-registered repository for WhatsinnewsUrl entities that takes its data access from
 * GenericHibernateDao, typed on WhatsinnewsUrl with Long keys.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.WhatsinnewsUrlDAO;
import com.norvivel.persistence.models.story.WhatsinnewsUrl;

import org.springframework.stereotype.Repository;

@Repository
public class WhatsinnewsUrlDAOImpl extends GenericHibernateDao<WhatsinnewsUrl, Long> 
	implements WhatsinnewsUrlDAO {

	@Override
	public Long getID(WhatsinnewsUrl o) {
		// The key is read straight from the entity, so passing null throws NullPointerException.
		return o.getId();
	}
}
