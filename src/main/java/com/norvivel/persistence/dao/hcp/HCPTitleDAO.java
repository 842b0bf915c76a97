/*
 * Data access for Hcptitle records keyed by Long, with only inherited operations.
 */
package com.norvivel.persistence.dao.hcp;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.hcp.Hcptitle;

public interface HCPTitleDAO extends GenericDao<Hcptitle, Long> {
}
