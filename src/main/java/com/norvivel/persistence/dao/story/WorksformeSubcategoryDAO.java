/*
 * Integer-keyed WorksformeSubcategory data access. It adds a subcategory list for an int category
 * id and a long profile id, and a list of name strings for a WorksformeCategory and an int mim
 * number.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.util.List;

public interface WorksformeSubcategoryDAO extends GenericDao<WorksformeSubcategory, Integer> {
	List<WorksformeSubcategory> getWorksformeSubcategories(int categoryId, long profileId);
	List<String> getWorksformeNamesByMimnumber(WorksformeCategory category, int mimNumber);
}
