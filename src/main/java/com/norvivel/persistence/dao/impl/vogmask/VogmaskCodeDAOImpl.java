/*
 * Hibernate repository for VogmaskCode rows keyed by Integer, with two Criteria lookups: one picks
 * a code that has no owner and is not used, the other finds the used code that belongs to a given
 * user. Each call runs inside the transaction from the class annotation and uses the current
 * session.
 */
package com.norvivel.persistence.dao.impl.vogmask;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.vogmask.VogmaskCodeDAO;
import com.norvivel.persistence.models.vogmask.VogmaskCode;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("ALL")
@Transactional
@Repository
public class VogmaskCodeDAOImpl extends GenericHibernateDao<VogmaskCode,Integer> implements VogmaskCodeDAO {


    public VogmaskCodeDAOImpl() {
        super();
    }
    @Override
    public Integer getID(VogmaskCode entity) {
        return entity.getId();
    }

    @Override
    public VogmaskCode getNextUnusedVogmaskCode() {
        final Criteria crit = getCurrentSession().createCriteria(VogmaskCode.class);
        crit.add(Restrictions.and(Restrictions.isNull("owner_user_id"),Restrictions.eq("used",false)));
        // Limiting to one row keeps uniqueResult from failing when several codes match; it returns
        // null when none match.
        crit.setMaxResults(1);
        return (VogmaskCode) crit.uniqueResult();
    }

    @Override
    public VogmaskCode getVogmaskCodeByUserId(final long userID) {
        final Criteria crit = getCurrentSession().createCriteria(VogmaskCode.class);
        // Only a code flagged as used counts here, so a code with this owner that is not flagged
        // used is not returned.
        crit.add(Restrictions.and(Restrictions.eq("owner_user_id",userID),Restrictions.eq("used",true)));
        crit.setMaxResults(1);
        return (VogmaskCode) crit.uniqueResult();
    }
}
