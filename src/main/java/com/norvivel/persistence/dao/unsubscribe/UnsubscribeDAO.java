/*
 * Data access contract for Unsubscribe records keyed by Long, using only GenericDao's inherited
 * operations.
 */
package com.norvivel.persistence.dao.unsubscribe;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.unsubscribe.Unsubscribe;

public interface UnsubscribeDAO extends GenericDao<Unsubscribe, Long> {
}
