package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.CommentLike;

public interface CommentDAO extends GenericDao<Comment, Long> {
    /**
     * Takes only a profile id and returns a single Comment, not a list.
     */
    Comment getCommentLikedBy(long profileId);
	CommentLike addCommentLike(long commentId, long profileId);
}
