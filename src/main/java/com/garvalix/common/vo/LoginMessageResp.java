/*
 * Response carrying liegeId and manorId as two ints, which decode reads in the same order encode
 * writes them.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  用户登录响应消息，诸侯id或领地id为空时写入-1
 */
public class LoginMessageResp extends AbstractMessage {
	private Integer liegeId;
	private Integer manorId;
	
	public LoginMessageResp() {
		this.messageId = 0;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.manorId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is written as -1 rather than 0, so after decode a -1 marks an id that was not
		// set; for example, liegeId = 12 with no manor encodes as 12, -1.
		ob.writeInt(liegeId == null ? -1 : liegeId);
		ob.writeInt(manorId != null ? manorId : -1);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
