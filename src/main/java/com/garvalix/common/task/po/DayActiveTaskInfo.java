/*
 * Holds one row of the daily active task list that DayActiveTaskListMessageResp reads from and
 * writes to the wire. The wire order matches the field order here: id, name, requirement, status,
 * done-record id, type, group flag and date. It is a plain serializable bean with no logic, and
 * every field starts null.
 */
package com.garvalix.common.task.po;

import java.io.Serializable;

/**
 * 每日活跃任务列表信息
 *
 */
public class DayActiveTaskInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
     * 任务Id(Short:01)
     */
	private Short taskId;
	/**
     * 任务名称(String:02)
     */
	private String taskName;
	/**
     * 任务描述(String:03)
     */
	private String taskRequire;
	/**
     * 任务状态(Short:04)
     */
	private Short taskStatus;
	/**
     * 完成该任务的记录id,登陆领取奖励需要此id，如果-1则代表无
     */
	private Integer doneId;
	/**
     * 任务类别（1：每日登陆 2:活跃度5级奖励）
     */
	private Short taskType;
	/**
     * 组别标志  0表示为组，1表示为第一个元素，2，表示为后续的元素
     */
	private Short keyFlag;
	/**
     * 日期
     */
	private String date;
	
	public DayActiveTaskInfo(){
		super();
	}
	
	public Short getTaskId() {
		return taskId;
	}
	/**
	 * When the response encodes a row, taskId and taskStatus are unboxed with no default, so both
	 * must be set before sending.
	 */
	public void setTaskId(Short taskId) {
		this.taskId = taskId;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskRequire() {
		return taskRequire;
	}
	public void setTaskRequire(String taskRequire) {
		this.taskRequire = taskRequire;
	}
	public Short getTaskStatus() {
		return taskStatus;
	}
	public void setTaskStatus(Short taskStatus) {
		this.taskStatus = taskStatus;
	}
	public Integer getDoneId() {
		return doneId;
	}
	/**
	 * When the response encodes a row, a null doneId goes out as -1, which is the "none" value.
	 * Null taskType and keyFlag go out as 0.
	 */
	public void setDoneId(Integer doneId) {
		this.doneId = doneId;
	}

	public Short getTaskType() {
		return taskType;
	}

	public void setTaskType(Short taskType) {
		this.taskType = taskType;
	}
	public Short getKeyFlag() {
		return keyFlag;
	}

	public void setKeyFlag(Short keyFlag) {
		this.keyFlag = keyFlag;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	
}
