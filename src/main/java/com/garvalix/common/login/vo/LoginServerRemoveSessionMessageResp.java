/*
 * Reply message 436 with an empty body; both codec methods do nothing, so only the id set in the
 * constructor sets it apart from the other messages.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *前端通知登录服务器移除session信息协议
 * 
 *
 */
public class LoginServerRemoveSessionMessageResp extends AbstractMessage{

	public LoginServerRemoveSessionMessageResp() {
		super();
		this.messageId = 436;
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
