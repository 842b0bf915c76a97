/*
 * Serves Role values from the enum, with ids equal to their ordinals.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.RoleDAO;
import com.norvivel.persistence.models.Role;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RoleDAOImpl extends GenericHibernateDao<Role, Integer> implements RoleDAO {
	@Override
	public Integer getID(Role entity) {
		// The ordinal doubles as id, so findById(getID(role)) gives back the same role; ids start
		// at 0.
		return entity.ordinal();
	}

	@Override
	public Role findById(Integer id) {	  		
	 
		return Role.values()[id];
	}

	@Override
	public List<Role> findAll() {	  		
		
		return Role.getAll();
	}

}
