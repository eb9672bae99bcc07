/*
 * Defines a message with no body: decode and encode leave the buffer untouched, so only the values
 * set in the constructor describe it.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class KeyGiftReceiveMessageResp extends AbstractMessage {
	
	
	public KeyGiftReceiveMessageResp(){
		super();
		this.messageId = 500;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){


	}

	@Override
	public void encode(ChannelBuffer ob){

	}


}
