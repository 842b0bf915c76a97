/*
 * Hibernate-backed data access for ClinicalTrial entities keyed by Long ids. Its operations come
 * from the generic base class, this class supplies only the id accessor, and Spring wraps each
 * public method in a transaction.
 */
package com.norvivel.persistence.dao.impl.clinicaltrial;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.clinicaltrial.ClinicalTrialDAO;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrial;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class ClinicalTrialDAOImpl extends GenericHibernateDao<ClinicalTrial, Long> implements ClinicalTrialDAO {

    @Override
    public Long getID(ClinicalTrial entity) {
        return entity.getId();
    }
}
