/*
 * Data access for Hcpworkplace records keyed by Long, with only inherited operations.
 */
package com.norvivel.persistence.dao.hcp;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.hcp.Hcpworkplace;

public interface HCPWorkPlaceDAO extends GenericDao<Hcpworkplace, Long> {
}
