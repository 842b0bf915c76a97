/*
 * Spring repository that answers city lookups through the generic base DAO. Name searches build a
 * City with only the name set and pass it to findByExample. Country and region searches run named
 * queries with bound parameters. Every method runs under the class-level transactional annotation.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.DAOParameter;
import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.CityDAO;
import com.norvivel.persistence.dao.CountryDAO;
import com.norvivel.persistence.dao.RegionDAO;
import com.norvivel.persistence.models.City;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class CityDAOImpl extends GenericHibernateDao<City, Integer> implements CityDAO {

    @Autowired
    CountryDAO countryDao;
    @Autowired
    RegionDAO regionDao;

    @Override public List<City> getCitiesByName(String name) {
        City example = new City();
        example.setName(name);
        return findByExample(example);
    }

    @Override
    public Integer getID(City entity) {
        return entity.getId();
    }

    @Override public List<City> getCitiesByCountryId(Integer countryId) {
        // The DAOParameter name country_id must match the parameter declared in the
        // City.getByCountry named query, or the binding fails.
        return findByNamedQueryWithParam("City.getByCountry",new DAOParameter("country_id", countryId));
    }

    @Override public List<City> getCitiesByCountryAndRegion(Integer countryId, Integer regionId){
        // Both names, country_id and region_id, must be declared by the City.getByCountryAndRegion
        // query.
        return findByNamedQueryWithParam("City.getByCountryAndRegion",new DAOParameter("country_id", countryId), new DAOParameter("region_id", regionId));
    };

}
