/*
 * Data access contract for SymptomSubcategory records with Integer keys, relying only on inherited
 * GenericDao operations.
 */
package com.norvivel.persistence.dao.symptoms;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.symptoms.SymptomSubcategory;

public interface SymptomsSubCategoryDAO extends GenericDao<SymptomSubcategory, Integer> {


}
