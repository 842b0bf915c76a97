/*
 * Long-keyed Poll2Home data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.poll;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.poll.Poll2Home;

public interface Poll2HomeDAO extends GenericDao<Poll2Home, Long> {
}
