/*
 * DAO for Relation entities keyed by Integer, adding nothing beyond the generic DAO.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Relation;

public interface RelationDAO extends GenericDao<Relation, Integer> {

}
