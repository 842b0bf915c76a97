/*
 * Integer-keyed MilestoneSubcategory data access. It adds a query that returns subcategory names
 * as strings for a given MilestoneCategory and int mim number.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;

import java.util.List;

public interface MilestoneSubcategoryDAO extends GenericDao<MilestoneSubcategory, Integer> {
	List<String> getSubcategoryNamesByMimnumber(final MilestoneCategory milestoneCategory, final int mimNumber);
}
