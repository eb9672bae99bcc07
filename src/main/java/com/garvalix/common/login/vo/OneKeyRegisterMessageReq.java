/*
 * Request message 551 with no payload: decode reads no bytes and encode writes none, leaving the
 * constructor's id as its only content.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 一键注册协议
 *
 */
public class OneKeyRegisterMessageReq extends AbstractMessage{

	public OneKeyRegisterMessageReq() {
		super();
		this.messageId = 551;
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
