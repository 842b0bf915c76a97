/*
 * Long-keyed Medicine data access with only inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Medicine;

public interface MedicineDAO extends GenericDao<Medicine, Long> {
}
