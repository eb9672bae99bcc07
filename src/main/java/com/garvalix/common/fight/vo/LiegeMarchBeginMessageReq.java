/*
 * Carries a march start request as an int toSortId and a short type, 6 bytes, read and written in
 * that order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeMarchBeginMessageReq extends AbstractMessage {
    
	/**
	 * 	int  目标地址id
	 *  short  行军类型，1，视同　玩家自己主动发起　2 或 3 发起
	 */
	private Integer toSortId;//目标地址id
	private Short type;//行军类型，1，视同　玩家自己主动发起　2 或 3 发起

	public LiegeMarchBeginMessageReq() {
		this.messageId = 676;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.toSortId = ib.readInt();

		 

		this.type = ib.readShort();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// toSortId must be set before encode, while a null type is written as 0, so a decoded copy
		// shows 0 for an unset type.
		ob.writeInt(toSortId);

		

		ob.writeShort(this.type == null?0:this.type.shortValue());

		
	}

public Integer getToSortId() {
		return toSortId;
	}

	public void setToSortId(Integer toSortId) {
		this.toSortId = toSortId;
	}

public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
