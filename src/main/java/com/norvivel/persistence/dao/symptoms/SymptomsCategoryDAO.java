/*
 * Data access contract for SymptomCategory records with Integer keys, relying entirely on the
 * inherited GenericDao operations.
 */
package com.norvivel.persistence.dao.symptoms;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.symptoms.SymptomCategory;

public interface SymptomsCategoryDAO extends GenericDao<SymptomCategory, Integer>{
	
}
