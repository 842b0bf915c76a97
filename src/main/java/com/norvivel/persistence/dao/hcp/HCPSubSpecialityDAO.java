/*
 * Data access for Hcpsubspeciality records keyed by Long, with only inherited operations.
 */
package com.norvivel.persistence.dao.hcp;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.hcp.Hcpsubspeciality;

public interface HCPSubSpecialityDAO extends GenericDao<Hcpsubspeciality, Long> {
}
