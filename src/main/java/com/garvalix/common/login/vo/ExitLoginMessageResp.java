/*
 * Response message 406 with an empty body: decode and encode read and write nothing, so only the
 * id set in the constructor tells it apart.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ExitLoginMessageResp extends AbstractMessage{
	
	public ExitLoginMessageResp() {
		super();
		this.messageId = 406;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

}
