/*
 * Spring repository for Unsubscribe entities keyed by Long. GenericHibernateDao supplies the
 * persistence operations, and the class-level @Transactional wraps each public method in a
 * transaction.
 */
package com.norvivel.persistence.dao.impl.unsubscribe;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.unsubscribe.UnsubscribeDAO;
import com.norvivel.persistence.models.unsubscribe.Unsubscribe;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class UnsubscribeDAOImpl extends GenericHibernateDao<Unsubscribe, Long> implements UnsubscribeDAO {

    /**
     * Supplies the entity's own Long id to the generic base.
     */
    @Override
    public Long getID(Unsubscribe entity) {
        return entity.getId();
    }
}
