/*
 * Declares the data-access interface for Task records keyed by Long, adding one operation that
 * takes a user id and a job type id.
 */
package com.norvivel.persistence.dao.taskmanager;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.taskmanager.Task;

public interface TaskDAO extends GenericDao<Task, Long>{
	void garbageCollector(long userId, long jobTypeId);
}
