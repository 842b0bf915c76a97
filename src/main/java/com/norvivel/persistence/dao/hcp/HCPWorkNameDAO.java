/*
 * Data access for Hcpworkname records, keyed by Integer rather than Long.
 */
package com.norvivel.persistence.dao.hcp;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.hcp.Hcpworkname;

public interface HCPWorkNameDAO extends GenericDao<Hcpworkname, Integer> {

}
