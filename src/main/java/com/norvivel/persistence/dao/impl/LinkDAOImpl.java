/*
 * Repository for Link records between profiles, with a lookup of the link from one given profile
 * to another.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.LinkDAO;
import com.norvivel.persistence.models.Link;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class LinkDAOImpl extends GenericHibernateDao<Link, Long> implements LinkDAO {

    @Override
    public Long getID(Link enti) {
        return enti.getId();
    }


    @Override
    public Link findNetworkLink(long profileIdFrom, long profileIdTo) 
    {
    	// The source is matched on profileIdFrom and the target on profileId. Direction matters,
    	// so (a, b) and (b, a) are different links.
    	Criteria crit = this.getCurrentSession().createCriteria(Link.class).add(
    			Restrictions.and(Restrictions.eq("profileIdFrom", profileIdFrom), 
    			Restrictions.eq("profileId", profileIdTo)
    			));
    	// Returns null when no link exists, and throws if more than one row matches the pair.
    	return (Link) crit.uniqueResult();
    }

}
