/*
 * Message 409 carries liege_id and curPageSize as two 4-byte ints, 8 bytes, read and written in
 * that order.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 领主的装备信息类.
 * 
 */
public class LiegeEquipmentInfoMessageReq extends AbstractMessage {

	private Integer liege_id;
	private Integer curPageSize;

	public LiegeEquipmentInfoMessageReq(){
		this.messageId = 409;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liege_id=ib.readInt();
		curPageSize=ib.readInt();
	}

	/**
	 * writeInt auto-unboxes both fields, so each must be set. A null curPageSize throws only after
	 * liege_id has already been written to the buffer.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liege_id);
		ob.writeInt(curPageSize);
	}

	public Integer getLiege_id() {
		return liege_id;
	}

	public void setLiege_id(Integer liege_id) {
		this.liege_id = liege_id;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}
}
