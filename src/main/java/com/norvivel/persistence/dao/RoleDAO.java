/*
 * DAO for Role entities keyed by Integer, adding nothing beyond the generic DAO.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Role;

public interface RoleDAO extends GenericDao<Role, Integer> {

}
