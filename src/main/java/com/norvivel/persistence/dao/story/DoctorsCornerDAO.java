/*
 * Long-keyed DoctorsCorner data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.DoctorsCorner;

public interface DoctorsCornerDAO extends GenericDao<DoctorsCorner, Long> {
}
