/*
 * Request message 205 whose body is a single 4-byte lord id, read and written with readInt and
 * writeInt.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 诸侯兵牌接口
 */
public class LiegeSoldierListMessageReq extends AbstractMessage {

	private Integer liegeId;

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId must be set before encode, because writeInt needs a primitive int and a null
		// Integer cannot be unboxed.
		ob.writeInt(liegeId);
	}

	public LiegeSoldierListMessageReq() {
		messageId = 205;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
