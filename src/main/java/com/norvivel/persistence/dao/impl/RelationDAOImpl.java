/*
 * Serves Relation values from the enum itself rather than the database, reading by one-based id.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.RelationDAO;
import com.norvivel.persistence.models.Relation;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RelationDAOImpl  extends GenericHibernateDao<Relation, Integer> implements RelationDAO{

	@Override
	public Integer getID(Relation entity) {
		
		return entity.getId();
	}

	@Override
	public Relation findById(Integer id) {	  		
		
		// Ids are one-based: id 1 gives the first constant, and id 0 or above the constant count
		// throws an index error.
		return Relation.values()[id - 1];
	}

	@Override
	public List<Relation> findAll() {	  		
		
		return Relation.getAll();
	}

}
