/*
 * Message 384, carrying two strings, user name then password, framed by the string helpers of
 * AbstractMessage.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LoginServerMessageReq extends AbstractMessage {

	private String userName;

	private String password;

	public LoginServerMessageReq() {
		this.messageId = 384;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Order matters: decode must read the fields in exactly the order encode writes them, or the
	 * password is read as the name.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		this.userName = this.readString(ib);
		this.password = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.userName);
		this.writeString(ob, this.password);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
