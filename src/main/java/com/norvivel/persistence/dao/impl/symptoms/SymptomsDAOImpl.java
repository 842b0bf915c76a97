/*
 * Counts symptoms by display name among profiles that have any of the given conditions. A detached
 * subquery over profiles yields the matching profile ids. The main Criteria over Symptoms then
 * keeps rows whose profile is in that set and groups them by the joined item's display name.
 */
package com.norvivel.persistence.dao.impl.symptoms;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.symptoms.SymptomsDAO;
import com.norvivel.persistence.models.symptoms.Symptoms;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class SymptomsDAOImpl extends GenericHibernateDao<Symptoms, Integer>
		implements SymptomsDAO {
	@Autowired
	private ProfileDAO profileDao;

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsDAO#getID(com.norvivel.persistence.models.symptoms.Symptoms)
	 */
	@Override
	public Integer getID(Symptoms entity) {
		return entity.getId();
	}

	@SuppressWarnings("unchecked")

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsDAO#getSymptomsSplitInCondition(int[])
	 */
	@Override
	public List getSymptomsSplitInCondition(
			int [] phenotypeMimNumber) {

		// The profile criteria comes from profileDao and is extended here with a left join to
		// conditions and the OR filter.
		DetachedCriteria subCriteria = profileDao.getProfileDetachedCriteria();
		subCriteria.createAlias("conditions", "cond",
				JoinType.LEFT_OUTER_JOIN);

		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("cond.phenotypeMimNumber", mimnum));
		}
		
		subCriteria.add(or);

		// Projecting the id lets the subquery feed the IN test below; a profile matching two
		// conditions still counts only once through IN.
		subCriteria.setProjection(Projections.property("id"));

		// Get the symptoms split
		Criteria crit = getCurrentSession().createCriteria(Symptoms.class)
				.add(Property.forName("profile.id").in(subCriteria));
		crit.createAlias("symptomsItem", "sitem");
		// Each row is an Object array of count and display name.
		crit.setProjection(Projections.projectionList().add(
				Projections.rowCount()).add(
				Projections.groupProperty("sitem.displayName")));
		return crit.list();
	}

	
}
