/*
 * Spring repository for SymptomSubcategory entities keyed by Integer, whose declared methods run
 * in a transaction; it adds only getID, which reports the entity's own id to the generic base
 * class.
 */
package com.norvivel.persistence.dao.impl.symptoms;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.symptoms.SymptomsSubCategoryDAO;
import com.norvivel.persistence.models.symptoms.SymptomSubcategory;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class SymptomsSubCategoryDAOImpl extends GenericHibernateDao<SymptomSubcategory, Integer> implements SymptomsSubCategoryDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsSubCategoryDAO#getID(com.norvivel.persistence.models.symptoms.SymptomSubcategory)
	 */
	@Override
	public Integer getID(SymptomSubcategory entity) {
		return entity.getId();
	}

	

}
