/*
 * Long-keyed data access for Reason entities with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Reason;

public interface MedicineWhyitgivenDAO extends GenericDao<Reason, Long> {
}
