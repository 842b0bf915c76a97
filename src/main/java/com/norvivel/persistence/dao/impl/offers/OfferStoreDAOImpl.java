/*
 * Looks up which offers a profile has read, stored as OfferStore rows keyed by profile id and
 * offer id. Both queries run on the current Hibernate session.
 */
package com.norvivel.persistence.dao.impl.offers;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.offers.OfferStoreDAO;
import com.norvivel.persistence.models.appoffers.OfferStore;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class OfferStoreDAOImpl extends GenericHibernateDao<OfferStore, Long> implements
    OfferStoreDAO {

  @Override
  public Long getID(OfferStore entity) {
    return entity.getId();
  }

  @Override
  public boolean hasReadOffer(long profileId, long offerId) {
    Criteria crit = getCurrentSession().createCriteria(OfferStore.class);
    crit.add(Restrictions.eq("profileId", profileId));
    crit.add(Restrictions.eq("offerId", offerId));
    // At most one matching row is fetched, because only whether one exists matters here.
    crit.setMaxResults(1);
    // A non-empty list means at least one row has this profile and offer pair.
    return crit.list().size() > 0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<OfferStore> getReadOffers(long profileId) {
    Criteria crit = getCurrentSession().createCriteria(OfferStore.class);
    crit.add(Restrictions.eq("profileId", profileId));
    // Returns every read-offer row for the profile, or an empty list when there are none.
    return crit.list();
  }

}
