/*
 * Hibernate DAO for MedicineSideEffect entities keyed by Long; it only adds getID, which returns
 * the entity's id.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MedicineSideEffectDAO;
import com.norvivel.persistence.models.story.MedicineSideEffect;

import org.springframework.stereotype.Repository;

@Repository
public class MedicineSideEffectDAOImpl extends
		GenericHibernateDao<MedicineSideEffect,Long>  
		implements MedicineSideEffectDAO {	
	
	@Override
	public Long getID(MedicineSideEffect entity) {
		
		return entity.getId();
	}

}
