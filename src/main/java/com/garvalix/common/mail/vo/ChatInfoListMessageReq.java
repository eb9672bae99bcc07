/*
 * Request message 199 for a page of chat entries: three ints (to liege id, from liege id, current
 * page size) followed by a short mail type. decode and encode walk the fields in this same order,
 * which gives a fixed body of 4+4+4+2 = 14 bytes.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 消息用途：聊天信息列表
 * 
 */
public class ChatInfoListMessageReq extends AbstractMessage {

	private Integer toLiegeId;
	private Integer fromLiegeId;
	private Integer curPageSize;
	private Short mailType;


	public ChatInfoListMessageReq() {

		this.messageId = 199;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;

	}

	public void decode(ChannelBuffer ib) {


		this.toLiegeId = ib.readInt();
		this.fromLiegeId = ib.readInt();
		this.curPageSize = ib.readInt();
		this.mailType= ib.readShort();

	}


	public void encode(ChannelBuffer ob) {

		// All four fields must be non-null before encoding. The first null one stops encoding with
		// a NullPointerException, after the fields before it have already been written.
		ob.writeInt(this.toLiegeId);
		ob.writeInt(this.fromLiegeId);
		ob.writeInt(this.curPageSize);
		ob.writeShort(this.mailType);

	}

	/**
	 * @return the 页大小
	 */
	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getToLiegeId() {
		return toLiegeId;
	}

	public void setToLiegeId(Integer toLiegeId) {
		this.toLiegeId = toLiegeId;
	}

	public Integer getFromLiegeId() {
		return fromLiegeId;
	}

	public void setFromLiegeId(Integer fromLiegeId) {
		this.fromLiegeId = fromLiegeId;
	}
	public Short getMailType() {
		return mailType;
	}

	public void setMailType(Short mailType) {
		this.mailType = mailType;
	}
}
