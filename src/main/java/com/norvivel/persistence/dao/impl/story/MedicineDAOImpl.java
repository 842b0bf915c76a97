/*
 * Repository for Medicine entities keyed by their Long id, with only the inherited
 * GenericHibernateDao operations.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MedicineDAO;
import com.norvivel.persistence.models.story.Medicine;

import org.springframework.stereotype.Repository;

@Repository
public class MedicineDAOImpl extends GenericHibernateDao<Medicine, Long> implements MedicineDAO {

    @Override
    public Long getID(Medicine entity) {

        return entity.getId();
    }

}
