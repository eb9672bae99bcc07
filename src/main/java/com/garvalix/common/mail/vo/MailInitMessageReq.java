/*
 * Carries one 4-byte liege id as message 411 (0x19B in the class comment); decode and encode
 * handle only that int.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 邮件初始化 ClientMessageId: 0x19B 
 */
public class MailInitMessageReq extends AbstractMessage {
	private Integer liegeId;
	

	public MailInitMessageReq() {
		super();
		this.messageId = 411;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer buffer) {
		this.liegeId = buffer.readInt();
	}

	@Override
	public void encode(ChannelBuffer buffer) {
		// liegeId is unboxed, so encoding while it is unset throws NullPointerException.
		buffer.writeInt(this.liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
