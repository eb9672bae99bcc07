/*
 * Answers a friend request as message 170 (0xAA) with no body. decode reads nothing and encode
 * writes nothing, so only the header values set in the constructor identify the message.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 加好友请求 ClientMessageId: 0xAA
 */
public class MakeFriendMessageResp extends AbstractMessage {

	public MakeFriendMessageResp() {

		super();

		this.messageId = 170;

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
