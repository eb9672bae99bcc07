/*
 * Request whose body is one int, the id, which encode writes and decode reads back.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  用户注销
 */
public class LogoutMessageReq extends AbstractMessage {
	private Integer id;
	
	public LogoutMessageReq() {
		this.messageId = 415;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.id = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// id is unboxed, so it must be set before encoding.
		ob.writeInt(this.id);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
