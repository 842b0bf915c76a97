/*
 * Queries Poll2Post rows in two ways: a list filtered by tpcId, a set of phenotype numbers and an
 * optional key fragment, or a single row matched on a profile and an exact poll key. Queries are
 * built with Hibernate Criteria inside Spring transactions.
 */
package com.norvivel.persistence.dao.impl.poll;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.poll.Poll2PostDAO;
import com.norvivel.persistence.models.poll.Poll2Post;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Poll2Post item hibernate DAO
 * 
 */
@Transactional
@Repository
public class Poll2PostDAOImpl extends GenericHibernateDao<Poll2Post, Long> implements
		Poll2PostDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.customdaosupport.GenericHibernateDao#getID(java.lang.Object)
	 */
	@Override
	public Long getID(Poll2Post entity) {
		return entity.getId();
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public List<Poll2Post> getPoll2PostItems(int tpcId, int[] phenotypeMimNumber, String keyTemplate) {
		// Every row must match tpcId and at least one of the given phenotype numbers. The array
		// must be non-null, because the for-each loop dereferences it.
		Criteria crit  = getCurrentSession().createCriteria(Poll2Post.class);
		crit.add(Restrictions.eq("tpcId", tpcId));
		// The numbers are ORed together. For {100, 200}, the query keeps rows whose
		// phenotypeMimNumber is 100 or 200.
		Disjunction or  = Restrictions.disjunction();
		for(int mimnum : phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", Integer.valueOf(mimnum)));
		}
		crit.add(or);
		// When a template is given, it matches case-insensitively anywhere in pollKey. For
		// example, "diet" matches "LowDietPoll". A null template skips this filter.
		if(keyTemplate!=null) {
			crit.add(Restrictions.ilike("pollKey", keyTemplate, MatchMode.ANYWHERE));
		}
		// Results come back newest first by createTime.
		crit.addOrder(Order.desc("createTime"));
		return crit.list();
	}


	@Override
	public Poll2Post getPoll2PostItem(long profileId, String pollkey) {
		Criteria crit = getCurrentSession().createCriteria(Poll2Post.class);
		// Both the profile and the poll key must match. The method returns null when no row
		// matches.
		crit.add(Restrictions.eq("profileId", profileId));
		// pollkey must match exactly; several matches make uniqueResult throw.
		crit.add(Restrictions.eq("pollKey", pollkey));
		return (Poll2Post) crit.uniqueResult();
	}
	
}
