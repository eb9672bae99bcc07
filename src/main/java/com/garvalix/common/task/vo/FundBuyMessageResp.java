/*
 * Response message with id 604 and no body. decode and encode neither read nor write anything, so
 * only the values set in the constructor identify it.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

@SuppressWarnings("serial")
public class FundBuyMessageResp extends AbstractMessage{

	public FundBuyMessageResp(){
		this.messageId = 604;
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
