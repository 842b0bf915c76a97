/*
 * Reads and writes notebook comments and their likes. A comment can be looked up from one of its
 * likes by joining the comment's likes collection. addCommentLike finds or creates the like for a
 * given profile and comment, links both sides of the relation and then updates the comment.
 */
package com.norvivel.persistence.dao.impl.notebook;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.notebook.NotebookCommentDAO;
import com.norvivel.persistence.models.notebook.NotebookComment;
import com.norvivel.persistence.models.notebook.NotebookCommentLike;

import java.sql.Timestamp;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class NotebookCommentDAOImpl extends GenericHibernateDao<NotebookComment, Long> implements NotebookCommentDAO {

	
	/* (non-Javadoc)
	 * @see com.norvivel.persistence.customdaosupport.GenericHibernateDao#getID(java.lang.Object)
	 */
	@Override
	public Long getID(NotebookComment entity) {
		return entity.getId();
	}

	/**
	 * returns comment which was liked by user by like id
	 * @param likeId
	 * @return
	 */
	@Override
	public NotebookComment getCommentLikedBy(long likeId) {
		// Joins each comment to its likes collection under the alias "lk" and keeps the comment
		// that owns the like with this id.
		Criteria crit = getCurrentSession().createCriteria(NotebookComment.class,"comm")
				.createAlias("likes", "lk")
				.add(Restrictions.eq("lk.id", Long.valueOf(likeId)));
		// The join can produce one row per matching like, so duplicate root comments are collapsed
		// and at most one is kept. The result is null when no like has this id.
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		crit.setMaxResults(1);
		return  (NotebookComment) crit.uniqueResult();
	}

	@Override
	public NotebookCommentLike addCommentLike(long commentId, long profileId) {
		NotebookComment comm = findById(commentId);
		// Looks for an existing like by the same profile on the same comment. uniqueResult throws
		// if more than one such row exists.
		Criteria crit = getCurrentSession().createCriteria(NotebookCommentLike.class,"lk")
				.add(Restrictions.and(Restrictions.eq("profileId", Long.valueOf(profileId))
				,Restrictions.eq("comment.id", commentId)));
		NotebookCommentLike like = (NotebookCommentLike) crit.uniqueResult();
		// A new like is built only when none is found, so repeated calls for the same profile and
		// comment reuse one like rather than creating another.
		if(like==null) {
			like = new NotebookCommentLike();
			like.setProfileId(profileId);
		}
		// The timestamp is reset on every call, so a like that is found again gets the time of its
		// latest call.
		like.setCreateTime(new Timestamp(System.currentTimeMillis()));
	
		//link comment with like
		like.setNotebookComment(comm);
		
		//link like with comment
		
		comm.addLike(like);
		
		// Only the comment is passed to update, and the like is not saved separately here. The
		// returned like is the same instance that was linked to the comment.
		update(comm);
		
		
		
		return like;
	}

	
}
