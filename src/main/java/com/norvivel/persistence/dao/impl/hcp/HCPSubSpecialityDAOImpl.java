/*
 * Hibernate data access for Hcpsubspeciality entities keyed by Long ids; apart from inherited
 * operations it implements only the id accessor and declares no transaction annotation.
 */
package com.norvivel.persistence.dao.impl.hcp;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.hcp.HCPSubSpecialityDAO;
import com.norvivel.persistence.models.hcp.Hcpsubspeciality;

import org.springframework.stereotype.Repository;

@Repository
public class HCPSubSpecialityDAOImpl extends GenericHibernateDao<Hcpsubspeciality, Long> implements HCPSubSpecialityDAO {

    @Override
    public Long getID(Hcpsubspeciality entity) {
        return entity.getId();
    }
}
