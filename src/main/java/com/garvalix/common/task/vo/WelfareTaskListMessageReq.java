/*
 * Defines message 633 with an empty body: decode and encode neither read nor write the buffer, so
 * only constructor values identify it.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class WelfareTaskListMessageReq extends AbstractMessage {
	
	public WelfareTaskListMessageReq(){
		super();
		this.messageId = 633;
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
