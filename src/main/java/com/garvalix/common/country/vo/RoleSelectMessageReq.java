/*
 * Message 631, whose body is one int, the unified account id; decode reads it and encode writes
 * it.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class RoleSelectMessageReq extends AbstractMessage {
	
	private Integer uniteAccountId; //统一账号在统一账号表中的ID

	public RoleSelectMessageReq() {
		this.messageId = 631;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte)1;
	}
	
	@Override
	public void decode(ChannelBuffer okb) {
		this.uniteAccountId = okb.readInt();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// The id is unboxed, so encode throws NullPointerException if it was never set.
		otb.writeInt(this.uniteAccountId);
	}

	//GETTERS AND SETTERS

	public Integer getUniteAccountId() {
		return uniteAccountId;
	}

	public void setUniteAccountId(Integer uniteAccountId) {
		this.uniteAccountId = uniteAccountId;
	}
}
