/*
 * Repository for MedicalFacility entities keyed by their Long id, adding nothing to the inherited
 * GenericHibernateDao operations.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MedicalFacilityDAO;
import com.norvivel.persistence.models.story.MedicalFacility;

import org.springframework.stereotype.Repository;

@Repository
public class MedicalFacilityDAOImpl extends GenericHibernateDao<MedicalFacility, Long> implements
        MedicalFacilityDAO {
    @Override
    public Long getID(MedicalFacility entity) {

        return entity.getId();
    }
}
