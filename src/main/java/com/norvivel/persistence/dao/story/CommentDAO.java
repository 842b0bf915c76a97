package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.CommentLike;

public interface CommentDAO extends GenericDao<Comment, Long> {
    /**
     * Takes the id of a like and returns the single Comment that owns it, not a list.
     */
    Comment getCommentLikedBy(long likeId);
	CommentLike addCommentLike(long commentId, long profileId);
}
