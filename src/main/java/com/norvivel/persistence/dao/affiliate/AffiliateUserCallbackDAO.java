package com.norvivel.persistence.dao.affiliate;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.affiliate.AffiliateUserCallback;

/**
 * AffiliateUserCallback table hibernate DAO
 * 
 */
public interface AffiliateUserCallbackDAO extends GenericDao<AffiliateUserCallback, Long> {
}
