/*
 * Repository for MedicalProcedure entities keyed by their Long id, adding nothing to the inherited
 * GenericHibernateDao operations.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MedicalProcedureDAO;
import com.norvivel.persistence.models.story.MedicalProcedure;

import org.springframework.stereotype.Repository;

@Repository
public class MedicalProcedureDAOImpl extends GenericHibernateDao<MedicalProcedure, Long> implements
        MedicalProcedureDAO {

    @Override
    public Long getID(MedicalProcedure entity) {
        return entity.getId();
    }
}
