/*
 * Carries one 4-byte id that requests a detection detail, as message 323 (the 0x143 of the class
 * comment); decode and encode read and write only that int.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取邮件侦查详情 ClientMessageId: 0x143 
 */
public class MailDetectDetailMessageReq extends AbstractMessage {
	private Integer id;// 若BusinessType_Id=1，此处填该邮件的AlarmDetailId.

	public MailDetectDetailMessageReq() {
		super();
		this.messageId = 323;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer buffer) {
		this.id = buffer.readInt();

	}

	@Override
	public void encode(ChannelBuffer buffer) {
		// id is unboxed here, so it must be set before encoding; a null id throws
		// NullPointerException.
		buffer.writeInt(id);

	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
