/*
 * Long-keyed MedicalFacility data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MedicalFacility;

public interface MedicalFacilityDAO extends GenericDao<MedicalFacility, Long> {
}
