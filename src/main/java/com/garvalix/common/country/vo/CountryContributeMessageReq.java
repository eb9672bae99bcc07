/*
 * Holds an int liegeId and a one-byte type. encode writes them in that order, 5 bytes in all, and
 * decode reads them back in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryContributeMessageReq extends AbstractMessage {
	private Integer liegeId;
	private byte type;

	public CountryContributeMessageReq() {
		messageId = 487;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId=ib.readInt();
		// type takes exactly one byte on the wire, so its values range over -128 to 127.
		type=ib.readByte();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeByte(type);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}
	
}
