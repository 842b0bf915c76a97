/*
 * Declares per-profile queries on offer stores, on top of generic data access keyed by Long.
 */
package com.norvivel.persistence.dao.offers;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.appoffers.OfferStore;

import java.util.List;

public interface OfferStoreDAO  extends GenericDao<OfferStore, Long> {
    /**
     * Both arguments are long, so keep the order: profile ID first, then offer ID.
     */
    boolean hasReadOffer(long profileID,long offerId);
    List<OfferStore> getReadOffers(long profileID);
}
