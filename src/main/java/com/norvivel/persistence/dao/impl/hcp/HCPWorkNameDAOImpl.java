/*
 * Hibernate data access for Hcpworkname entities. Unlike its sibling DAOs it is keyed by Integer
 * ids, and it adds only the id accessor to its inherited operations.
 */
package com.norvivel.persistence.dao.impl.hcp;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.hcp.HCPWorkNameDAO;
import com.norvivel.persistence.models.hcp.Hcpworkname;

import org.springframework.stereotype.Repository;

@Repository
public class HCPWorkNameDAOImpl extends GenericHibernateDao<Hcpworkname, Integer> implements HCPWorkNameDAO {

    @Override
    public Integer getID(Hcpworkname entity) {
        return entity.getId();
    }
}
