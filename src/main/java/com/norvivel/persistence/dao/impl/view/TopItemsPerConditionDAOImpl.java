/*
 * Reads the top-items-per-condition view in read-only transactions. Its key is the phenotype
 * number rather than a surrogate id, and its query returns the distinct item names for a tpcId
 * across several conditions.
 */
package com.norvivel.persistence.dao.impl.view;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.view.TopItemsPerConditionDAO;
import com.norvivel.persistence.models.views.TopItemsPerCondition;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * TPC view hibernate DAO
 * 
 */
@Repository
@Transactional(readOnly = true)
public class TopItemsPerConditionDAOImpl extends GenericHibernateDao<TopItemsPerCondition, Integer> 
	implements TopItemsPerConditionDAO {

	@Override
	public Integer getID(TopItemsPerCondition entity) {
		// The phenotype number is used as the key, so rows sharing a phenotype number share a key.
		return entity.getPhenotypeMimNumber();
	}
	
	/**
	 * return list of items names associated with condition
	 * @param conditions
	 * @param tpcId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getItemsNamesByCondition(int[] conditions, int tpcId) {
		// Rows must match the tpcId and at least one of the given conditions, combined with OR. A
		// null conditions array throws in the loop.
		Criteria 	crit = getCurrentSession().createCriteria(TopItemsPerCondition.class);
		crit.add(Restrictions.eq("tpcId", Integer.valueOf(tpcId)));
		Disjunction or  = Restrictions.disjunction();
		for(int mimnum : conditions){
			or.add(Restrictions.eq("phenotypeMimNumber", Integer.valueOf(mimnum)));
		}
		crit.add(or);
		// Only the name column is returned, deduplicated across all matched conditions. For
		// example, condition rows named "x", "x" and "y" give ["x", "y"].
		crit.setProjection(Projections.distinct(Projections.property("name")));
		return crit.list();
	}

}
