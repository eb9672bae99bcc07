/*
 * Request message 625 with no payload; both codec methods are empty, so sending it carries only
 * what the constructor sets.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ServerListMessageReq extends AbstractMessage{

	public ServerListMessageReq() {
		super();
		this.messageId = 625;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
	}

	public void encode(ChannelBuffer ob) {
	}

}
