/*
 * Repository for DoctorsCorner entities keyed by their Long id, adding nothing to the inherited
 * GenericHibernateDao operations.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.DoctorsCornerDAO;
import com.norvivel.persistence.models.story.DoctorsCorner;

import org.springframework.stereotype.Repository;

@Repository
public class DoctorsCornerDAOImpl extends GenericHibernateDao<DoctorsCorner, Long> implements
        DoctorsCornerDAO {

    @Override
    public Long getID(DoctorsCorner entity) {

        return entity.getId();
    }
}
