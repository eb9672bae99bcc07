/*
 * Reply with message id 414 that has no body: decode reads nothing and encode writes nothing, so
 * only the header values set in the constructor identify it.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class PropAbandonMessageResp extends AbstractMessage{ 
	 
	/**
	 * 构造方法，初始化基本属性
	 */
	public PropAbandonMessageResp(){
		
		this.messageId = 414;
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
