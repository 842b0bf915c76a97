package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MilestoneCategory;

import java.util.List;

public interface MilestoneCategoryDAO extends GenericDao<MilestoneCategory, Integer> {
	List<MilestoneCategory> findAll(int phenotypeMimNumber);
	/**
	 * subcategoryIds is varargs, so callers may pass none, several, or an Integer array; categoryId is
	 * an int here.
	 */
	List getMilestoneDataByCategoryAndCondition(int[] conditionIds, int categoryId, Integer... subcategoryIds);
    List getMilestoneDataAgeByCategoryAndCondition(int[] conditionIds, int categoryId, Integer... subcategoryIds);
}
