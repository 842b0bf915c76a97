/*
 * Hibernate data access for Hcpworkplace entities keyed by Long ids; it inherits its operations,
 * implements only the id accessor and carries no transaction annotation.
 */
package com.norvivel.persistence.dao.impl.hcp;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.hcp.HCPWorkPlaceDAO;
import com.norvivel.persistence.models.hcp.Hcpworkplace;

import org.springframework.stereotype.Repository;

@Repository
public class HCPWorkPlaceDAOImpl extends GenericHibernateDao<Hcpworkplace, Long> implements HCPWorkPlaceDAO {

    @Override
    public Long getID(Hcpworkplace entity) {
        return entity.getId();
    }
}
