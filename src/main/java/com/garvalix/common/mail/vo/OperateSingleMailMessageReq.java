/*
 * Requests an operation on one mail: a 4-byte mail id, a 2-byte operation type and a 2-byte mail
 * type, as message 187 (0xBB). decode and encode must keep that order.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 读取/删除单份邮件 ClientMessageId: 0xBB 
 */
public class OperateSingleMailMessageReq extends AbstractMessage {
	private Integer id;// 邮件ID
	private Short operateSingleType;// 操作类型,0操作删除邮件，1读取邮件，2同意，3拒绝
	/**
	 * Follows operateSingleType on the wire. Both are shorts, so swapping their order would
	 * exchange them without any error.
	 */
	private Short mailType;// 邮件类型 0刷新邮件的读取，1未读，2已读

	public OperateSingleMailMessageReq() {
		super();
		this.messageId = 187;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.id = ib.readInt();

		this.operateSingleType = ib.readShort();

		this.mailType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Each field is unboxed, so all three must be set before encoding, or NullPointerException
		// is thrown.
		ob.writeInt(this.id);

		ob.writeShort(this.operateSingleType);

		ob.writeShort(this.mailType);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Short getOperateSingleType() {
		return operateSingleType;
	}

	public void setOperateSingleType(Short operateSingleType) {
		this.operateSingleType = operateSingleType;
	}

	public Short getMailType() {
		return mailType;
	}

	public void setMailType(Short mailType) {
		this.mailType = mailType;
	}

}
