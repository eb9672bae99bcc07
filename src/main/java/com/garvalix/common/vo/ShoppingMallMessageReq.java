/*
 * Carries a one-byte type followed by two 32-bit integers, liegeId and curPageSize, as message
 * 445, a nine-byte body that decode and encode share in the same order. ShoppingMallMessageResp
 * uses id 446.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ShoppingMallMessageReq extends AbstractMessage{
	private Byte type;
	private Integer liegeId;
	private Integer curPageSize;

	public ShoppingMallMessageReq(){
		super.messageId = 445;
        super.sequenceId = 0;		
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.type=ib.readByte();
		this.liegeId=ib.readInt();
		this.curPageSize=ib.readInt();
	}

	/**
	 * There is no null default here, so all three fields must be set first. Unboxing a null throws
	 * NullPointerException and may leave the buffer partly written.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeByte(this.type);
		ob.writeInt(this.liegeId);
		ob.writeInt(this.curPageSize);
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

}
