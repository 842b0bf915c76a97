/*
 * Data access contract for Symptoms records keyed by Integer, adding one query that takes an array
 * of condition ids.
 */
package com.norvivel.persistence.dao.symptoms;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.symptoms.Symptoms;

import java.util.List;

public interface SymptomsDAO extends GenericDao<Symptoms, Integer>{
    public List getSymptomsSplitInCondition(int[] selectedConditions);
}
