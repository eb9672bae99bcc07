/*
 * Register request carrying a channel id and then a login string. ChannelsLoginMessageReq starts
 * with the same two fields, but here no sid sits between them.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ChannelsRegisterMessageReq extends AbstractMessage {
	private Integer channelId;
	private String loginChar;

	public ChannelsRegisterMessageReq() {
		this.messageId = 394;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.channelId = ib.readInt();
		this.loginChar = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null channelId fails on unboxing, so callers set it before encoding. The string goes
		// through the inherited writeString helper.
		ob.writeInt(channelId);
		this.writeString(ob, loginChar);
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getLoginChar() {
		return loginChar;
	}

	public void setLoginChar(String loginChar) {
		this.loginChar = loginChar;
	}

}
