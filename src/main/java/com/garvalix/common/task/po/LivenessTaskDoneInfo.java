/*
 * Holds one claimable reward row for a liveness task. It carries the task-done record id to claim
 * with, the task name, coin, food and repute amounts, the prop text and a claim flag. It is a
 * plain serializable bean with no encode or decode of its own. Every field starts null, and each
 * getter returns whatever was last set.
 */
package com.garvalix.common.task.po;

import java.io.Serializable;

/**
 * 获得未完成活跃任务领取奖励返回的信息列表
 *
 */
public class LivenessTaskDoneInfo implements Serializable {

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
     * 是否领取 （1:已领取  0:未领取 2：不能领取）
     */
	private Short getFlag;
	
	public LivenessTaskDoneInfo(){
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
	 * propGive is kept as raw text in the id:count list form described on the field, and no
	 * parsing happens here.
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

	public Short getGetFlag() {
		return getFlag;
	}

	/**
	 * getFlag can hold any Short value. Nothing here limits it to the three codes listed on the
	 * field.
	 */
	public void setGetFlag(Short getFlag) {
		this.getFlag = getFlag;
	}

	public Integer getTaskDoneId() {
		return taskDoneId;
	}

	public void setTaskDoneId(Integer taskDoneId) {
		this.taskDoneId = taskDoneId;
	}
}
