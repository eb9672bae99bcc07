/*
 * Holds one welfare reward row: the task-done record id used to claim it, the task name, coin,
 * food and repute amounts, the prop text and a finish flag. It has the same shape as
 * LivenessTaskDoneInfo, except that its flag uses two codes rather than three. No encoding or
 * decoding happens here.
 */
package com.garvalix.common.task.po;

import java.io.Serializable;

/**
 * 获得福利任务奖励的信息列表
 *
 */
public class WelfareTaskInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
     * 领取该任务需要的完成的任务记录id
     */
	private Integer taskDoneId;
	/**
     * 任务名称
     */
	private String taskName;
	/**
     * 金币赠送数目
     */
	private Integer coinGive;
	/**
     * 粮食赠送数目
     */
	private Integer foodGive;
	/**
     * 声望赠送数目
     */
	private Integer reputeGive;
	/**
     * 道具赠送信息（格式：道具编号:数目,道具编号:数目,...）"测算" 
     */
	private String propGive;
	/**
     * 是否领取 (0; 还未领取 1：已领取)
     */
	private Short finishFlag;
	
	public WelfareTaskInfo(){
		super();
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public Integer getCoinGive() {
		return coinGive;
	}

	public void setCoinGive(Integer coinGive) {
		this.coinGive = coinGive;
	}

	public Integer getFoodGive() {
		return foodGive;
	}

	public void setFoodGive(Integer foodGive) {
		this.foodGive = foodGive;
	}

	public String getPropGive() {
		return propGive;
	}

	/**
	 * propGive stays as the raw id:count text, and nothing here parses it.
	 */
	public void setPropGive(String propGive) {
		this.propGive = propGive;
	}

	public Integer getReputeGive() {
		return reputeGive;
	}

	public void setReputeGive(Integer reputeGive) {
		this.reputeGive = reputeGive;
	}

	public Short getFinishFlag() {
		return finishFlag;
	}

	/**
	 * Nothing here checks that finishFlag holds only 0 or 1.
	 */
	public void setFinishFlag(Short finishFlag) {
		this.finishFlag = finishFlag;
	}

	public Integer getTaskDoneId() {
		return taskDoneId;
	}

	public void setTaskDoneId(Integer taskDoneId) {
		this.taskDoneId = taskDoneId;
	}
}
