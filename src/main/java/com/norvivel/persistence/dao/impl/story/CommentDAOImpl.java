/*
 * Repository for comments and their likes. It finds the comment holding a given like by joining
 * the likes collection. It also records a profile's like on a comment, reusing that profile's
 * existing like if there is one, and saves it through the comment.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.CommentDAO;
import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.CommentLike;

import java.sql.Timestamp;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class CommentDAOImpl extends GenericHibernateDao<Comment, Long> implements CommentDAO {

    @Override
    public Long getID(Comment entity) {

        return entity.getId();
    }

    @Override
    public Comment getCommentLikedBy(long likeId) {
        Criteria crit = getCurrentSession().createCriteria(Comment.class, "comm");
        crit.createAlias("likes", "lk").add(Restrictions.eq("lk.id", likeId));
        // The join can repeat the root comment once per like row. Distinct-root filtering and a
        // one-row cap leave uniqueResult with at most one comment, or null when no comment holds
        // the like.
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.setMaxResults(1);
        return (Comment) crit.uniqueResult();
    }

    @Override
    public CommentLike addCommentLike(long commentId, long profileId) {
        Comment comm = findById(commentId);
        Criteria crit = getCurrentSession().createCriteria(CommentLike.class, "lk");
        crit.add(Restrictions.and(Restrictions.eq("profileId", profileId), Restrictions.eq("comment.id", commentId)));
        // uniqueResult expects at most one like per profile and comment pair; when none exists, a
        // new like for the profile is created.
        CommentLike like = (CommentLike) crit.uniqueResult();

        if (like == null) {
            like = new CommentLike();
            like.setProfileId(profileId);
        }
        // An existing like keeps its row but gets a fresh creation time, and is linked to the
        // comment before the comment is updated.
        like.setCreateTime(new Timestamp(System.currentTimeMillis()));
        like.setComment(comm);
        comm.addLike(like);
        this.update(comm);
        return like;
    }
}
