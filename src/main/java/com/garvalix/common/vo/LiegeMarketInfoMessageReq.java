/*
 * Request holding a liegeId and a one-byte type; both methods use the order int liegeId then byte
 * type, a five-byte body.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  小市场信息消息<br>
 */
public class LiegeMarketInfoMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Byte type;
	
	public LiegeMarketInfoMessageReq() {
		this.messageId = 461;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.type = ib.readByte();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed here, so each must be set before encoding.
		ob.writeInt(liegeId);
		ob.writeByte(type);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

}
