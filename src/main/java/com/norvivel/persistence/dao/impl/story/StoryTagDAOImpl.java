/*
 * Hibernate DAO for StoryTag entities keyed by Long; it only adds getID, which returns the
 * entity's id.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.StoryTagDAO;
import com.norvivel.persistence.models.story.StoryTag;

import org.springframework.stereotype.Repository;

@Repository
public class StoryTagDAOImpl extends GenericHibernateDao<StoryTag,Long>  
		implements StoryTagDAO {	
	
	@Override
	public Long getID(StoryTag entity) {
		
		return entity.getId();
	}

}
