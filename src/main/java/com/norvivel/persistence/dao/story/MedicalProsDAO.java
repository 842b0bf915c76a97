/*
 * Long-keyed MedicalPros data access. It adds three queries that each take an int array of
 * condition ids and return a raw, untyped List.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MedicalPros;

import java.util.List;

public interface MedicalProsDAO extends GenericDao<MedicalPros, Long> {
	List getRatedMedicalFacilityPerCondition(final int[] conditionIds);
	List getRatedMedicalHealthCarePerCondition(final int[] conditionIds);
	List getMedicalProcedurePerCondition(final int[] conditionIds);
}
