/*
 * Data access for Hcpspeciality records keyed by Long, with only inherited operations.
 */
package com.norvivel.persistence.dao.hcp;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.hcp.Hcpspeciality;

public interface HCPSpecialityDAO extends GenericDao<Hcpspeciality, Long> {
}
