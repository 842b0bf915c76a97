/*
 * DAO for Race keyed by Integer. Name and description lookups return lists, and a split by
 * condition ids returns untyped rows.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Race;

import java.util.List;

public interface RaceDAO extends GenericDao<Race, Integer> {

  public List<Race> getRaceByName(String race);

  public List<Race> getRaceByDescription(String description);

  List getRaceSplitInCondition(int[] conditionIds);
}
