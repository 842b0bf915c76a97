package com.norvivel.persistence.dao.notebook;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.notebook.NotebookComment;
import com.norvivel.persistence.models.notebook.NotebookCommentLike;

public interface NotebookCommentDAO extends GenericDao<NotebookComment, Long> {
	
		/**
		 * returns comment which was liked by user by like id
		 * 
		 * @param likeId
		 * @return
		 */
		public NotebookComment getCommentLikedBy(long likeId);

		/**
		 * The implementation stores the second argument as the liking profile's id.
		 */
		public NotebookCommentLike addCommentLike(long commentId, long profileId);	

}
