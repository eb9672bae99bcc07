/*
 * Response without body fields; encode and decode are both empty, so it holds only what the
 * constructor puts in the header.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  手动科技完成消息响应<br>
 */
public class LiegeScienceEndMessageResp extends AbstractMessage {
	
	public LiegeScienceEndMessageResp() {
		this.messageId = 56;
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
