/*
 * Declares partner code lookups on top of generic data access keyed by Integer.
 */
package com.norvivel.persistence.dao.partner;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.partner.PartnerCode;

public interface PartnerCodeDAO extends GenericDao<PartnerCode, Integer> {
    public PartnerCode getNextUnusedPartnerCode(String partner);
    /**
     * The long user ID comes first, then the partner string.
     */
    public PartnerCode getPartnerCodeByUserId(long userId, String partner);
}
