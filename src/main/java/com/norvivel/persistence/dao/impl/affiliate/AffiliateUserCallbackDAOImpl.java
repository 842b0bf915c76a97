/*
 * Hibernate data access for AffiliateUserCallback rows keyed by Long. Class-level @Transactional
 * makes Spring wrap its public methods in transactions when they are called through the bean
 * proxy.
 */
package com.norvivel.persistence.dao.impl.affiliate;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.affiliate.AffiliateUserCallbackDAO;
import com.norvivel.persistence.models.affiliate.AffiliateUserCallback;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * AffiliateUserCallback table hibernate DAO
 * 
 */
@Transactional
@Repository
public class AffiliateUserCallbackDAOImpl extends GenericHibernateDao<AffiliateUserCallback, Long> implements
		AffiliateUserCallbackDAO {

	/**
	 * Overrides the base class's getID hook by returning the entity's own Long id.
	 */
	@Override
	public Long getID(AffiliateUserCallback entity) {
		return entity.getId();
	}

}
