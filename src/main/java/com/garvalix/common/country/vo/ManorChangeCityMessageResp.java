/*
 * Reply with an empty body: decode reads nothing and encode writes nothing. Only the header values
 * set in the constructor distinguish it.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:迁城
 */
public class ManorChangeCityMessageResp extends AbstractMessage {
	
	public ManorChangeCityMessageResp(){
		this.messageId = 380;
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
