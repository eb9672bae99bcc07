/*
 * Reply to the sign-in request under message 428. Decode and encode read and write nothing.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EveryDaySignInMessageResp extends AbstractMessage {
	
	public EveryDaySignInMessageResp() {
		this.messageId = 428;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

}
