/*
 * Spring repository for SymptomsItem entities keyed by Integer, whose declared methods run in a
 * transaction; it adds only getID, which reports the entity's own id to the generic base.
 */
package com.norvivel.persistence.dao.impl.symptoms;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.symptoms.SymptomsLeafDAO;
import com.norvivel.persistence.models.symptoms.SymptomsItem;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class SymptomsLeafDAOImpl extends
		GenericHibernateDao<SymptomsItem, Integer> implements SymptomsLeafDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsLeafDAO#getID(com.norvivel.persistence.models.symptoms.SymptomsItem)
	 */
	@Override
	public Integer getID(SymptomsItem entity) {
		return entity.getId();
	}

}
