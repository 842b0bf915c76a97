/*
 * Implements country lookups by code or by name: each builds a fresh Country with just that one
 * field set and passes it to the base class's findByExample.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.CountryDAO;
import com.norvivel.persistence.models.Country;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class CountryDAOImpl extends GenericHibernateDao<Country, Integer> implements CountryDAO {
    @Override public List<Country> getCountryByCode(String code) {
        Country example = new Country();
        example.setCode(code);
        return findByExample(example);
    }

    @Override public List<Country> getCountryByName(String name) {
        Country example = new Country();
        example.setName(name);
        return findByExample(example);
    }

    /**
     * Returns the entity's own id for the getID hook that the generic base declares for its
     * Integer key.
     */
    @Override
    public Integer getID(Country entity) {
        return entity.getId();
    }
}
