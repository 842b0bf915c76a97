/*
 * Repository for MedicalSpeciality entities keyed by their Long id, adding nothing to the
 * inherited GenericHibernateDao operations.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MedicalSpecialityDAO;
import com.norvivel.persistence.models.story.MedicalSpeciality;

import org.springframework.stereotype.Repository;

@Repository
public class MedicalSpecialityDAOImpl extends GenericHibernateDao<MedicalSpeciality, Long>
        implements MedicalSpecialityDAO {

    @Override
    public Long getID(MedicalSpeciality entity) {

        return entity.getId();
    }
}
