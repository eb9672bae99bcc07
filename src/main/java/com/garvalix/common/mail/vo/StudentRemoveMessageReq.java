/*
 * Message 473 body holding a single int liegeId; decode reads and encode writes exactly four
 * bytes.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class StudentRemoveMessageReq extends AbstractMessage  {
	private Integer liegeId;
	
	public StudentRemoveMessageReq() {
		messageId = 473;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
	}
	/**
	 * liegeId must be set before encode, because the Integer is unboxed to write it.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
	}
	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
