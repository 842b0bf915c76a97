/*
 * Hibernate DAO for Milestone entities keyed by Long; it only adds getID, which returns the
 * entity's id.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MilestoneDAO;
import com.norvivel.persistence.models.story.Milestone;

import org.springframework.stereotype.Repository;

@Repository
public class MilestoneDAOImpl extends GenericHibernateDao<Milestone,Long>  
		implements MilestoneDAO {	
	
	@Override
	public Long getID(Milestone entity) {
		
		return entity.getId();
	}

}
