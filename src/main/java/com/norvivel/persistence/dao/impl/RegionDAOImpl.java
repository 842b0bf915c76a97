/*
 * Implements region lookups on the generic base DAO. The name search matches by example on a
 * Region with only its name set. The country search runs a named query with the country id bound
 * as a parameter.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.DAOParameter;
import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.RegionDAO;
import com.norvivel.persistence.models.Region;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RegionDAOImpl extends GenericHibernateDao<Region, Integer> implements RegionDAO {
    @Override
    public List<Region> getRegionByName(String name) {
        Region example = new Region();
        example.setName(name);
        return findByExample(example);
    }

    @Override public List<Region> getRegionsByCountryId(Integer countryId) {
        // Binds countryId under country_id, the parameter name that the Region.getByCountryId
        // query must declare.
        return findByNamedQueryWithParam("Region.getByCountryId",new DAOParameter("country_id", countryId));
    }

    @Override
    public Integer getID(Region entity) {
        return entity.getId();
    }

}
