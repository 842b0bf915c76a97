/*
 * Long-keyed MedicalProcedure data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MedicalProcedure;

public interface MedicalProcedureDAO extends GenericDao<MedicalProcedure, Long> {
}
