/*
 * Long-keyed MedicineName data access that adds aggregate medicine queries. Most are scoped by an
 * int array of condition ids and return raw untyped lists. The two double-valued queries also take
 * a profile id and a medicine name, and the second of them takes a side-effect string as well.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MedicineName;

import java.util.List;

public interface MedicineNameDAO extends GenericDao<MedicineName, Long> {
	List getMedicineSplitByCondition(final int[] conditionIds);
    List getRatedMedicinesPerCondition(final int[] conditionIds);
    List getReasonMedicinesPerCondition(final int[] conditionIds);
    List getTopMedicinesAcrossAllConditions();
    List getSideEffectMedicinesPerCondition(final int[] conditionIds);
	List getSymptomsMedicinesPerCondition(final int[] conditionIds);

	double getAverageRatedMedicineInCondition(final long profileId, final String medicineName, final int[] conditionIds);
	double getSideEffectPercentForMedicineInCondition(final long profileId, final String medicineName, final String sideEffect, final int[] conditionIds);
}
