/*
 * Request message that carries one liege id. The constructor fixes message id 593 and default
 * values for the other fields, and the codec reads and writes the liege id as a single int.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 活跃任务请求
 * 
 *
 */
@SuppressWarnings("serial")
public class ActivityLivenessMessageReq extends AbstractMessage {
	/**
     * 领主Id(Int:01)
     */
	private Integer liegeId;
	
	public ActivityLivenessMessageReq(){
		this.messageId = 593;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId must be set before encoding, because writeInt unboxes it.
		ob.writeInt(this.liegeId);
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
