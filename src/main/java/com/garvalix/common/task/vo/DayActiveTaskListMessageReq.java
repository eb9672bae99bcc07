/*
 * Request message for one task category of a liege's daily list. It is sent as the liege id (int)
 * then the task type (short), with message id 597 set in the constructor.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 请求查询每日活跃任务列表，每日登陆，玩法导引，活跃度5级奖励
 *
 */
@SuppressWarnings("serial")
public class DayActiveTaskListMessageReq extends AbstractMessage {

	/**
     * 领主Id(Int:01)
     */
	private Integer liegeId;
	/**
     * 任务类型（1：每日登陆 2:活跃度5级奖励）
     */
	private Short taskType;
	
	public DayActiveTaskListMessageReq(){

		this.messageId = 597;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.taskType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed here, so they must be set first. decode reads them back in this
		// same int-then-short order.
		ob.writeInt(this.liegeId);
		ob.writeShort(this.taskType);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getTaskType() {
		return taskType;
	}

	public void setTaskType(Short taskType) {
		this.taskType = taskType;
	}

}
