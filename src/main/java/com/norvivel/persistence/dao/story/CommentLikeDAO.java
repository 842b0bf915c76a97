/*
 * Long-keyed CommentLike data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.CommentLike;

public interface CommentLikeDAO extends GenericDao<CommentLike, Long> {
}
