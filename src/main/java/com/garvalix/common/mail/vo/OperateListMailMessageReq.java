/*
 * Requests a batch operation on mail with a 4-byte liege id, a 2-byte mail type and a 2-byte
 * operation type, in that order in both decode and encode, as message 183 (0xB7).
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 批量删除/读取邮件 ClientMessageId: 0xB7 
 */
public class OperateListMailMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Short mailType;// 邮件的类型：0刷新邮件的读取，1未读，2已读
	/**
	 * Comes after mailType on the wire. Both are shorts, so swapping the two reads or writes would
	 * exchange their values without any error.
	 */
	private Short operateType;// 操作类型，0删除，1读取

	public OperateListMailMessageReq() {
		super();

		this.messageId = 183;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {

		this.liegeId = ib.readInt();

		this.mailType = ib.readShort();

		this.operateType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {

		// All three fields are unboxed, so each must be set before encoding, or
		// NullPointerException is thrown.
		ob.writeInt(this.liegeId);

		ob.writeShort(this.mailType);

		ob.writeShort(this.operateType);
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

	public Short getOperateType() {
		return operateType;
	}

	public void setOperateType(Short operateType) {
		this.operateType = operateType;
	}

}
