/*
 * Spring repository for SymptomState entities keyed by Long, whose declared methods run in a
 * transaction; it adds only getID, which reports the entity's own id to the generic base.
 */
package com.norvivel.persistence.dao.impl.symptoms;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.symptoms.SymptomStateDAO;
import com.norvivel.persistence.models.story.SymptomState;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class SymptomStateDAOImpl extends
		GenericHibernateDao<SymptomState, Long> implements SymptomStateDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomStateDAO#getID(com.norvivel.persistence.models.story.SymptomState)
	 */
	@Override
	public Long getID(SymptomState entity) {
		return entity.getId();
	}

}
