/*
 * Requests a mail list with a 4-byte liege id and a 2-byte mail type, as message 181 (0xB5);
 * decode and encode keep that order.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取邮件列表 ClientMessageId: 0xB5 
 */
public class MailListMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Short mailType;// 邮件的类型：0刷新邮件的读取，1未读，2已读

	public MailListMessageReq() {
		super();

		this.messageId = 181;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {

		this.liegeId = ib.readInt();

		this.mailType = ib.readShort();

	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed, so each must be set before encoding, or NullPointerException is
		// thrown.
		ob.writeInt(this.liegeId);
		ob.writeShort(this.mailType);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getMailType() {
		return mailType;
	}

	public void setMailType(Short mailType) {
		this.mailType = mailType;
	}

}
