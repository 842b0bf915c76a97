/*
 * Spring repository for SymptomCategory entities keyed by Integer, whose declared methods run in a
 * transaction; it adds only getID, which reports the entity's own id to the generic base class.
 */
package com.norvivel.persistence.dao.impl.symptoms;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.symptoms.SymptomsCategoryDAO;
import com.norvivel.persistence.models.symptoms.SymptomCategory;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class SymptomsCategoryDAOImpl extends
		GenericHibernateDao<SymptomCategory, Integer> implements
		SymptomsCategoryDAO {


	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsCategoryDAO#getID(com.norvivel.persistence.models.symptoms.SymptomCategory)
	 */
	@Override
	public Integer getID(SymptomCategory entity) {
		return entity.getId();
	}

}
