/*
 * Repository for CommentLike entities keyed by their Long id, adding nothing to the inherited
 * GenericHibernateDao operations.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.CommentLikeDAO;
import com.norvivel.persistence.models.story.CommentLike;

import org.springframework.stereotype.Repository;

@Repository
public class CommentLikeDAOImpl extends GenericHibernateDao<CommentLike, Long> implements
        CommentLikeDAO {

    @Override
    public Long getID(CommentLike entity) {
        return entity.getId();
    }
}
