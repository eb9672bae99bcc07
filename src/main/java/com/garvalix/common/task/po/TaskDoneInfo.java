/*
 * Wraps a single task-done record id so GiftReceiveMessageReq can carry a list of them, each sent
 * as one int.
 */
package com.garvalix.common.task.po;

import java.io.Serializable;

/**
 * 领取奖励时需要的任务完成id的信息列表
 *
 */
public class TaskDoneInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
     * 领取该任务需要的完成的任务记录id
     */
	private Integer taskDoneId;
	
	public TaskDoneInfo(){
		super();
	}

	public Integer getTaskDoneId() {
		return taskDoneId;
	}

	public void setTaskDoneId(Integer taskDoneId) {
		this.taskDoneId = taskDoneId;
	}
}
