/*
 * Mutable bean for one task: a Short id, a name, requirement text, a status, a done id, a type and
 * a key flag. Nothing is validated or defaulted; the getters return what the setters stored.
 */
package com.garvalix.common.task.po;

public class TaskInfo {

	private Short taskId;

	private String taskName;

	/**
	 * The requirement is kept as unparsed text.
	 */
	private String taskRequire;

	private Short taskStatus;

	/**
	 * The only Integer field; the other numeric fields are Shorts.
	 */
	private Integer doneId;

	private Short taskType;

	private Short keyFlag;

	public Short getTaskId() {
		return taskId;
	}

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

}
