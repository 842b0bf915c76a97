/*
 * Declares city lookups by name, by country id, and by country plus region id, on top of the
 * generic Integer-keyed DAO operations.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.City;

import java.util.List;

public interface CityDAO extends GenericDao<City, Integer> {

    List<City> getCitiesByName(String name);

    List<City> getCitiesByCountryId(Integer countryId);

    List<City> getCitiesByCountryAndRegion(Integer countryId, Integer regionId);
}
