/*
 * Hands out partner codes and finds the code already assigned to a user, filtered by partner name.
 * Both lookups query PartnerCode on the current session with three combined conditions and return
 * at most one entity. Class-level @Transactional runs each public method inside a Spring-managed
 * transaction.
 */
package com.norvivel.persistence.dao.impl.partner;

import static org.hibernate.criterion.Restrictions.and;
import static org.hibernate.criterion.Restrictions.eq;
import static org.hibernate.criterion.Restrictions.isNull;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.partner.PartnerCodeDAO;
import com.norvivel.persistence.models.partner.PartnerCode;

import org.hibernate.Criteria;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class PartnerCodeDAOImpl extends GenericHibernateDao<PartnerCode, Integer> implements
    PartnerCodeDAO {

  @Override
  public Integer getID(PartnerCode entity) {
    return entity.getId();
  }

  @Override
  public PartnerCode getNextUnusedPartnerCode(String partnerName) {
    Criteria crit = getCurrentSession().createCriteria(PartnerCode.class);
    // A code counts as free only when it has no owner, is not marked used, and belongs to the
    // given partner.
    crit.add(and(isNull("owner_user_id"), eq("used", false), eq("partnerName", partnerName)));
    // Limiting to one row keeps uniqueResult from failing when several free codes match; with no
    // ordering set, the database chooses which one.
    crit.setMaxResults(1);
    // Gives null when no free code is left for that partner.
    return (PartnerCode) crit.uniqueResult();
  }

  @Override
  public PartnerCode getPartnerCodeByUserId(long userId, String partnerName) {
    Criteria crit = getCurrentSession().createCriteria(PartnerCode.class);
    // Matches the used code owned by this user for the named partner, or null when none exists.
    crit.add(and(eq("owner_user_id", userId), eq("used", true), eq("partnerName", partnerName)));
    crit.setMaxResults(1);
    return (PartnerCode) crit.uniqueResult();
  }

}
