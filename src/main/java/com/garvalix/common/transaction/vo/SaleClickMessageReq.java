/*
 * Request with id 515 that carries a liege id as an int followed by a two-byte type, in that order
 * on the wire.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleClickMessageReq  extends AbstractMessage {
	private Integer  liegeId;

	private short type;         //0 我要寄售， 1 我要竞拍
	
	public SaleClickMessageReq(){

		this.messageId = 515;  
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		
		liegeId = ib.readInt();
		type = ib.readShort(); 
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// type is a primitive short and encodes as 0 when never set, but liegeId is boxed and must
		// be set first, or unboxing throws NullPointerException.
		ob.writeInt(liegeId);
		ob.writeShort(type);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
