/*
 * Long-keyed Milestone data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Milestone;

public interface MilestoneDAO extends GenericDao<Milestone, Long> {
}
