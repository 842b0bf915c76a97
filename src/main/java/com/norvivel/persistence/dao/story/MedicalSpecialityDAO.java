/*
 * Long-keyed MedicalSpeciality data access that uses only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MedicalSpeciality;

public interface MedicalSpecialityDAO extends GenericDao<MedicalSpeciality, Long> {
}
