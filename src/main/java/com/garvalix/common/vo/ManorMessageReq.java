package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request with message id 3; body is one int, the id.
 */
public class ManorMessageReq extends AbstractMessage {

	private Integer id;
	
	public ManorMessageReq() {
		this.messageId = 3;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.id = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Throws NullPointerException if id was never set.
		ob.writeInt(this.id);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
