/*
 * Declares region lookups by name and by owning country id, extending the generic DAO keyed by
 * Integer ids.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Region;

import java.util.List;

public interface RegionDAO extends GenericDao<Region, Integer> {

    List<Region> getRegionByName(String name);
    List<Region> getRegionsByCountryId(Integer countryId);

}
