/*
 * Data access contract for SymptomState records keyed by Long, using only GenericDao's inherited
 * operations.
 */
package com.norvivel.persistence.dao.symptoms;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.SymptomState;

public interface SymptomStateDAO extends GenericDao<SymptomState, Long> {


}
