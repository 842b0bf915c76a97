/*
 * Long-keyed Like data access with only inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Like;

public interface LikeDAO extends GenericDao<Like, Long> {
}
