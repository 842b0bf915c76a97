/*
 * DAO for Gene entities keyed by Integer, with a lookup by name.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Gene;

public interface GeneDAO extends GenericDao<Gene, Integer> {

  public Gene getGeneByName(String name);

}
