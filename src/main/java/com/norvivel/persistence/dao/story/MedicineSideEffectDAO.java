/*
 * Long-keyed MedicineSideEffect data access that uses only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MedicineSideEffect;

public interface MedicineSideEffectDAO extends GenericDao<MedicineSideEffect, Long> {
}
