/*
 * Acknowledges a batch mail operation as message 184 (0xB8) with an empty body: decode and encode
 * touch no bytes, so the constructor's header values are all it carries.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 批量删除/读取邮件 ClientMessageId: 0xB8
 */
public class OperateListMailMessageResp extends AbstractMessage {

	public OperateListMailMessageResp() {
		super();

		this.messageId = 184;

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
