/*
 * DAO for Gender keyed by Integer, with an untyped split list for a set of condition ids.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Gender;

import java.util.List;

public interface GenderDAO extends GenericDao<Gender, Integer> {

  List getGenderSplitInCondition(int[] conditionIds);
}
