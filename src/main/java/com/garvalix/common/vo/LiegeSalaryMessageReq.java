/*
 * Request whose body is the liegeId alone, written by encode and read by decode as one 4-byte int.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  领取俸禄的请求消息<br>
 */
public class LiegeSalaryMessageReq extends AbstractMessage {
	private Integer liegeId;
	
	public LiegeSalaryMessageReq() {
		this.messageId = 467;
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
		// liegeId is unboxed, so it must be non-null when encode is called.
		ob.writeInt(liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
