/*
 * Hibernate data access for Hcpspeciality entities with Long ids; it inherits its operations and
 * adds just the id accessor, with no transaction annotation on the class.
 */
package com.norvivel.persistence.dao.impl.hcp;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.hcp.HCPSpecialityDAO;
import com.norvivel.persistence.models.hcp.Hcpspeciality;

import org.springframework.stereotype.Repository;

@Repository
public class HCPSpecialityDAOImpl extends GenericHibernateDao<Hcpspeciality, Long> implements HCPSpecialityDAO {

    @Override
    public Long getID(Hcpspeciality entity) {
        return entity.getId();
    }
}
