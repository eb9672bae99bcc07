/*
 * Response carrying liegeId and manorId as two ints, which decode reads in the order encode writes
 * them.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  登录之前初始化协议的响应<br>
 */
public class LoginInitMessageResp extends AbstractMessage {
	private Integer liegeId;
	private Integer manorId;
	
	public LoginInitMessageResp() {
		this.messageId = 176;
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
		// A null id is sent as 0 here, whereas LoginMessageResp sends -1; a receiver that gets 0
		// cannot tell an unset id from a real 0.
		ob.writeInt(liegeId == null ? 0 : liegeId);
		ob.writeInt(manorId != null ? manorId : 0);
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
