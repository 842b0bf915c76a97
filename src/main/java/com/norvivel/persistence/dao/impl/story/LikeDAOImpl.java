/*
 * Repository for Like entities keyed by their Long id, with only the inherited GenericHibernateDao
 * operations.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.LikeDAO;
import com.norvivel.persistence.models.story.Like;

import org.springframework.stereotype.Repository;

@Repository
public class LikeDAOImpl extends GenericHibernateDao<Like, Long> implements LikeDAO {

    @Override
    public Long getID(Like entity) {
        return entity.getId();
    }

}
