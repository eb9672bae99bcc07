/*
 * Answers a relation removal as message 180 (0xB4) with an empty body: decode and encode read and
 * write nothing, which leaves only the constructor's header values.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 删除好友/黑名单请求 ClientMessageId: 0xB4 
 */
public class RelationRemoveMessageResp extends AbstractMessage {

	public RelationRemoveMessageResp() {

		super();

		this.messageId = 180;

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
