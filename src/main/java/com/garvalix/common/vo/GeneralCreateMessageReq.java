/*
 * Request message with id 61 carrying a list id, a manor id and a flag, laid out as int, int,
 * short (4 + 4 + 2 = 10 bytes) in the same order by decode and encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralCreateMessageReq extends AbstractMessage {
	private Integer listId;
	private Integer manorId;
	private Short generalFlag;

	public GeneralCreateMessageReq() {
		super();
		this.messageId = 61;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.listId = ib.readInt();
		this.manorId = ib.readInt();
		this.generalFlag = ib.readShort();
	}

	/**
	 * encode applies no null defaults here: each field is unboxed directly, so all three must be
	 * set first or writing fails with a NullPointerException.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.listId);
		ob.writeInt(this.manorId);
		ob.writeShort(this.generalFlag);
	}

	public Integer getListId() {
		return listId;
	}

	public void setListId(Integer listId) {
		this.listId = listId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Short getGeneralFlag() {
		return generalFlag;
	}

	public void setGeneralFlag(Short generalFlag) {
		this.generalFlag = generalFlag;
	}

	
}
