/*
 * Answers a single-mail operation as message 188 (0xBC) with one 2-byte operation type, which
 * decode reads and encode writes.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 读取/删除单份邮件 ClientMessageId: 0xBC 
 */
public class OperateSingleMailMessageResp extends AbstractMessage {
	private Short operateSingleType;// 操作类型,0操作删除邮件，1读取邮件，2同意，3拒绝

	public OperateSingleMailMessageResp() {
		super();

		this.messageId = 188;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.operateSingleType = ib.readShort();

	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Unboxed, so operateSingleType must be set before encoding; unlike the mail detail
		// response, there is no null placeholder here.
		ob.writeShort(this.operateSingleType);
	}

	public Short getOperateSingleType() {
		return operateSingleType;
	}

	public void setOperateSingleType(Short operateSingleType) {
		this.operateSingleType = operateSingleType;
	}

}
