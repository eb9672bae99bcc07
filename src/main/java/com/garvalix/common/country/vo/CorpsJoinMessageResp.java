/*
 * Response 106 carries one short, joinType, as its entire body.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsJoinMessageResp extends AbstractMessage{
	public CorpsJoinMessageResp(){
	    messageId = 106;
  	    sequenceId = 0;
  	    compress = 0;
  	    encryption = 0;
  	    version = 1;
	}
	/**
	 * Holds the outcome read from or written to the two-byte body. encode's comment gives the
	 * meanings of -1, 1 and 0.
	 */
	private Short joinType; 
	@Override
	public void decode(ChannelBuffer ib) {
		this.joinType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// An unset joinType is written as -1, the error code. For example, a response built but
		// never filled reads back as joinType -1.
		ob.writeShort(this.joinType == null ? -1 : this.joinType);  //-1:错误，1：直接加入，0：申请中
	}
	public Short getJoinType() {
		return joinType;
	}
	public void setJoinType(Short joinType) {
		this.joinType = joinType;
	}
	
}
