/*
 * Hibernate data access for Hcpareasofinterest entities keyed by Long ids; beyond its inherited
 * operations it only implements the id accessor, and it declares no transaction annotation of its
 * own.
 */
package com.norvivel.persistence.dao.impl.hcp;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.hcp.HCPAreasOfInterestDAO;
import com.norvivel.persistence.models.hcp.Hcpareasofinterest;

import org.springframework.stereotype.Repository;

@Repository
public class HCPAreasOfInterestDAOImpl extends GenericHibernateDao<Hcpareasofinterest, Long> implements HCPAreasOfInterestDAO {

    @Override
    public Long getID(Hcpareasofinterest entity) {
        return entity.getId();
    }
}
