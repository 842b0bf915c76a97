/*
 * DAO for Conditions keyed by Integer, with lookups by name and by an int MIM value, plus a list
 * of active conditions.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Conditions;

import java.util.List;

public interface ConditionsDAO extends GenericDao<Conditions, Integer> {

    public Conditions getConditionByName(String name);

    public Conditions getConditionsByMIM(int mim);

    public List<Conditions> getActiveConditions();
}
