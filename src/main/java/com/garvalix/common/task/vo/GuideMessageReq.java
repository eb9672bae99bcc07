/*
 * Request message with id 669 and an empty body. decode and encode do nothing, so it carries no
 * liege id or other data of its own.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获得当前领主的新手引导信息请求
 * 
 * 
 */
@SuppressWarnings("serial")
public class GuideMessageReq extends AbstractMessage {
	
	public GuideMessageReq(){
		this.messageId = 669;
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
