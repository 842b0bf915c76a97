/*
 * DAO for Location keyed by Integer, returning an untyped location split for the given condition
 * ids.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Location;

import java.util.List;

public interface LocationDAO extends GenericDao<Location, Integer> {

  List getLocationSplitInCondition(int[] conditionIds);

}
