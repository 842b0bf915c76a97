/*
 * Long-keyed StoryTag data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.StoryTag;

public interface StoryTagDAO extends GenericDao<StoryTag, Long> {
}
