/*
 * Declares country lookups by code and by name; both return lists, so no match or several matches
 * are possible.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Country;

import java.util.List;

public interface CountryDAO extends GenericDao<Country, Integer> {

    List<Country> getCountryByCode(String code);
    List<Country> getCountryByName(String name);

}
