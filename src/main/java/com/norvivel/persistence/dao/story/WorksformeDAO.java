/*
 * Long-keyed Worksforme data access. It adds a double average rating for a category and
 * subcategory pair, given a profile id and an int array of condition ids.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Worksforme;

public interface WorksformeDAO extends GenericDao<Worksforme, Long> {
	double getAverageRatedWWFMSubcategoryInCondition(long profileId, String categoryName, String subcategoryName, int[] conditionIds);
}
