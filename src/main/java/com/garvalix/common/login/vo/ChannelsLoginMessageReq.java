/*
 * Login request carrying a channel id, a sid string and a login string. Decode and encode use the
 * order int, string, string, and message id 392 pairs with the 393 response.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ChannelsLoginMessageReq extends AbstractMessage {
	private Integer channelId;
	private String sid;
	private String loginChar;
	
	public ChannelsLoginMessageReq() {
		this.messageId = 392;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.channelId = ib.readInt();
		this.sid = this.readString(ib);
		this.loginChar = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// channelId must be set before encoding because writeInt unboxes it. Unlike
		// EditionUpdateMessageReq, no default is substituted.
		ob.writeInt(channelId);
		this.writeString(ob, sid);
		this.writeString(ob, loginChar);
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getLoginChar() {
		return loginChar;
	}

	public void setLoginChar(String loginChar) {
		this.loginChar = loginChar;
	}


}
