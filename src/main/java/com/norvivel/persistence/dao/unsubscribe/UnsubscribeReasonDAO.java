/*
 * Data access contract for UnsubscribeReason records keyed by Integer, adding a lookup that takes
 * a list of ids.
 */
package com.norvivel.persistence.dao.unsubscribe;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.unsubscribe.UnsubscribeReason;

import java.util.List;

public interface UnsubscribeReasonDAO extends GenericDao<UnsubscribeReason, Integer> {

    public List<UnsubscribeReason> getUnsubscribeReasons(List<Integer> ids);
}
