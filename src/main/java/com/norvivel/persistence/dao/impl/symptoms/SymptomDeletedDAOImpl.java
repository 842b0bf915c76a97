/*
 * Hibernate data access for SymptomDeleted rows keyed by Long. Class-level @Transactional runs its
 * public methods in Spring transactions, and the class adds only the id accessor required by the
 * base.
 */
package com.norvivel.persistence.dao.impl.symptoms;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.symptoms.SymptomDeletedDAO;
import com.norvivel.persistence.models.symptoms.SymptomDeleted;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * SymptomDeleted table hibernate DAO
 *
 */
@Transactional
@Repository
public class SymptomDeletedDAOImpl extends GenericHibernateDao<SymptomDeleted, Long> implements SymptomDeletedDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.customdaosupport.GenericHibernateDao#getID(java.lang.Object)
	 */
	@Override
	public Long getID(SymptomDeleted entity) {
		// The Long id of the row serves as its key.
		return entity.getId();
	}

	
}
