/*
 * Has no payload fields: encode writes nothing and decode reads nothing. Only the values set in
 * the constructor, such as its message id, set an instance apart.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class JoinInNewCountryMessageResp extends AbstractMessage{

	public JoinInNewCountryMessageResp() {
		this.messageId = 0x2b9;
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
