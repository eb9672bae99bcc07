/*
 * Message 553, carrying three strings in a fixed order: user name, old password, new password.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class UpdateAccountPasswordMessageReq extends AbstractMessage {

	private String userName;

	private String oldPassword;

	private String newPassword;

	public UpdateAccountPasswordMessageReq() {
		this.messageId = 553;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Reads the three strings back in the order encode wrote them; swapping two lines here would
	 * silently exchange the passwords.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		this.userName = this.readString(ib);
		this.oldPassword = this.readString(ib);
		this.newPassword = this.readString(ib);
	}

	/**
	 * How each string, including a null one, goes on the wire is left to writeString in
	 * AbstractMessage.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.userName);
		this.writeString(ob, this.oldPassword);
		this.writeString(ob, this.newPassword);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

}
