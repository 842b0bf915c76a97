/*
 * Holds integer task status codes as static constants: waiting, running and paused are positive,
 * success is zero, and every failure code is negative.
 */
package com.norvivel.persistence.models.taskmanager;

public class TaskConstants {
	/**
	 * Lies far below every other code here, so it cannot collide with any of them.
	 */
	public static final int STATUS_NOT_DEFINED=-9999;
	public static final int TASK_STATUS_WAITING=9;
	public static final int TASK_STATUS_RUNNING=8;
	public static final int TASK_STATUS_PAUSED=7;
	public static final int TASK_STATUS_SUCCESSFULL=0;
	/**
	 * The failure codes fall into bands: the -1x codes cover interrupted, stopped-by-user and
	 * timed-out tasks, the -4x codes cover HTTP, response, OAI, metadata validation, IO and export
	 * errors, and the -5x codes cover exceptions.
	 */
	public static final int TASK_STATUS_INTERRUPTED=-12;
	public static final int TASK_STATUS_STOPPEDBYUSER=-13;
	public static final int TASK_STATUS_TIMEDOUT=-14;
	public static final int TASK_STATUS_HTTP_ERROR=-41;
	public static final int TASK_STATUS_RESPONSE_NOT_200=-42;
	public static final int TASK_STATUS_INVALID_OAI_RESPONSE=-43;
	public static final int TASK_STATUS_METADATA_VALIDATION_ERROR=-44;
	public static final int TASK_STATUS_IO_ERROR=-45;
	public static final int TASK_STATUS_EXPORT_ERROR=-46;
	public static final int TASK_STATUS_RUNTIME_EXCEPTION=-51;
	public static final int TASK_STATUS_GENERAL_EXCEPTION=-52;
}
