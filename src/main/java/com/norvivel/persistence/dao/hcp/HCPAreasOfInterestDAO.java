/*
 * Data access for Hcpareasofinterest records keyed by Long, with only inherited operations.
 */
package com.norvivel.persistence.dao.hcp;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.hcp.Hcpareasofinterest;

public interface HCPAreasOfInterestDAO extends GenericDao<Hcpareasofinterest, Long> {
}
