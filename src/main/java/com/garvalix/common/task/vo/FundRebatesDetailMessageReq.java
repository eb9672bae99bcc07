/*
 * Request for the fund rebate details of one task for a liege, with message id 601. The task id is
 * written as a short before the liege id as an int, and decode reads them back in that order.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 请求获得基金返利具体信息
 * 
 * 
 */
@SuppressWarnings("serial")
public class FundRebatesDetailMessageReq extends AbstractMessage {
	/**
     * 领主Id(Int:01)
     */
	private Integer liegeId;
	/**
     * 任务Id(Short:02)
     */
	private Short taskId;
	
	public FundRebatesDetailMessageReq(){
		this.messageId = 601;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.taskId = ib.readShort();
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed here and must be set before encoding.
		ob.writeShort(this.taskId);
		ob.writeInt(this.liegeId);
	}

	/**
	 * @return the taskId
	 */
	public Short getTaskId() {
		return taskId;
	}

	/**
	 * @param taskId the taskId to set
	 */
	public void setTaskId(Short taskId) {
		this.taskId = taskId;
	}

	/**
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * @param liegeId the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
