/*
 * Reads the top-items-per-profile view in read-only transactions. The profile id serves as the
 * key, and the query lists the distinct item names for one profile.
 */
package com.norvivel.persistence.dao.impl.view;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.view.TopItemsPerProfileDAO;
import com.norvivel.persistence.models.views.TopItemsPerProfile;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional(readOnly=true)
public class TopItemsPerProfileDAOImpl extends GenericHibernateDao<TopItemsPerProfile, Long> implements
		TopItemsPerProfileDAO {

	@Override
	public Long getID(TopItemsPerProfile entity) {
		// The profile id is returned as the key, so all view rows for one profile share a key.
		return entity.getProfileId();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> getItemsNamesByProfileId(long profile) {
		  // Filters the view to rows of one profile.
		  Criteria crit = getCurrentSession().createCriteria(TopItemsPerProfile.class)
				  	.add(Restrictions.eq("profileId", Long.valueOf(profile)));
		  	// Projects only the name column with duplicates removed, so a list of strings is
		  	// returned rather than entities. A profile with no rows yields an empty list.
		  	crit.setProjection(Projections.distinct(Projections.property("name")));
		 return crit.list();
	}
}
