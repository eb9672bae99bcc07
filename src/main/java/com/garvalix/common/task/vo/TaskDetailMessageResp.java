package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Message 252 body, in order: name, explanation and requirement strings, coin and food ints, prop
 * string, repute int. The prop string sits between the ints, so the order cannot be regrouped by
 * type.
 */
public class TaskDetailMessageResp extends AbstractMessage {
	
	private String taskName;
	private String taskExplain;
	private String taskRequire;
	private Integer coinGive;
	private Integer foodGive;
	private String propGive;
	private Integer reputeGive;
	
	public TaskDetailMessageResp(){
		super();
		this.messageId = 252;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		this.taskName = readString(ib);
		this.taskExplain = readString(ib);
		this.taskRequire = readString(ib);
		this.coinGive = ib.readInt();
		this.foodGive = ib.readInt();
		this.propGive = readString(ib);
		this.reputeGive = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob){
		// Strings are passed as they are, with no empty-string fallback, so null handling depends
		// on writeString.
		writeString( ob, taskName);
		 writeString( ob, taskExplain);
		writeString( ob, taskRequire);
		// Null reward amounts are written as 0.
		ob.writeInt(coinGive == null ? 0 : coinGive);
		ob.writeInt(foodGive == null ? 0 : foodGive);
		writeString( ob, propGive);
		ob.writeInt(reputeGive == null ? 0 : reputeGive);
	}

	/**
	 * GET METHOD
	 * @return the taskName
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * SET METHOD
	 * @param taskName the taskName to set
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * GET METHOD
	 * @return the taskExplain
	 */
	public String getTaskExplain() {
		return taskExplain;
	}

	/**
	 * SET METHOD
	 * @param taskExplain the taskExplain to set
	 */
	public void setTaskExplain(String taskExplain) {
		this.taskExplain = taskExplain;
	}

	/**
	 * GET METHOD
	 * @return the taskRequire
	 */
	public String getTaskRequire() {
		return taskRequire;
	}

	/**
	 * SET METHOD
	 * @param taskRequire the taskRequire to set
	 */
	public void setTaskRequire(String taskRequire) {
		this.taskRequire = taskRequire;
	}

	/**
	 * GET METHOD
	 * @return the coinGive
	 */
	public Integer getCoinGive() {
		return coinGive;
	}

	/**
	 * SET METHOD
	 * @param coinGive the coinGive to set
	 */
	public void setCoinGive(Integer coinGive) {
		this.coinGive = coinGive;
	}

	/**
	 * GET METHOD
	 * @return the foodGive
	 */
	public Integer getFoodGive() {
		return foodGive;
	}

	/**
	 * SET METHOD
	 * @param foodGive the foodGive to set
	 */
	public void setFoodGive(Integer foodGive) {
		this.foodGive = foodGive;
	}

	/**
	 * GET METHOD
	 * @return the propGive
	 */
	public String getPropGive() {
		return propGive;
	}

	/**
	 * SET METHOD
	 * @param propGive the propGive to set
	 */
	public void setPropGive(String propGive) {
		this.propGive = propGive;
	}

	/**
	 * GET METHOD
	 * @return the reputeGive
	 */
	public Integer getReputeGive() {
		return reputeGive;
	}

	/**
	 * SET METHOD
	 * @param reputeGive the reputeGive to set
	 */
	public void setReputeGive(Integer reputeGive) {
		this.reputeGive = reputeGive;
	}

}
