/*
 * Spring-registered repository for Whatsinnew entities that takes its data access from
 * GenericHibernateDao and fulfils the WhatsinnewsDAO contract.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.WhatsinnewsDAO;
import com.norvivel.persistence.models.story.Whatsinnew;

import org.springframework.stereotype.Repository;

@Repository
public class WhatsinnewsDAOImpl extends GenericHibernateDao<Whatsinnew, Long> 
	implements WhatsinnewsDAO {

	@Override
	public Long getID(Whatsinnew o) {
		// The key is read straight from the entity, so a null argument throws
		// NullPointerException.
		return o.getId();
	}
}
