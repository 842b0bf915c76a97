/*
 * Long-keyed PollAction data access, adding a long count of answered questions keyed by a string.
 */
package com.norvivel.persistence.dao.poll;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.poll.PollAction;

public interface PollActionDAO extends GenericDao<PollAction, Long> {
	long getAnsweredQuestionsCount(String prevProfileKey);
}
