/*
 * Hibernate DAO for Reason entities keyed by Long; it only adds getID, which returns the entity's
 * id.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MedicineWhyitgivenDAO;
import com.norvivel.persistence.models.story.Reason;

import org.springframework.stereotype.Repository;

@Repository
public class MedicineWhyitgivenDAOImpl extends
		GenericHibernateDao<Reason,Long>  
		implements MedicineWhyitgivenDAO {	
	
	@Override
	public Long getID(Reason entity) {
		
		return entity.getId();
	}

}
