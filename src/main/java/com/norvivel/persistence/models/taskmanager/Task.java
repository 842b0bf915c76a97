/*
 * Declares the task contract as accessors for a start date, an integer run interval, an integer
 * status and a long id.
 */
package com.norvivel.persistence.models.taskmanager;

import java.util.Date;

public interface Task {

	public Date getStartDate();
	public int getRunInterval();
	public int getStatus();
	public long getTaskId();
	public void setStartDate(Date startDate);
	public void setRunInterval(int runInterval);
	public void setStatus(int status);
	public void setTaskId(long taskId);
}
