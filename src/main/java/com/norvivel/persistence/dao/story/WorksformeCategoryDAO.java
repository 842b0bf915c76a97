package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.WorksformeCategory;

import java.util.List;

public interface WorksformeCategoryDAO extends GenericDao<WorksformeCategory, Integer> {
	/**
	 * findAll takes a long profile id, while the data query below takes an int category id.
	 */
	List<WorksformeCategory> findAll(long profileId);
	List getWorksformeDataByCategoryAndCondition(int[] conditionIds, int categoryId, Integer... subcategoryIds);
	List getWorksformeSplitByCondition(int[] conditionIds);
}
