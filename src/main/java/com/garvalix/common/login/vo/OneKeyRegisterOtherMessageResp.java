/*
 * Response message 568 that returns three strings in a fixed order: user name, password, then
 * prepare string. decode reads them in the same order that encode writes them, so adding or
 * reordering a field has to be done in both methods.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class OneKeyRegisterOtherMessageResp extends AbstractMessage{

	/**用户名**/
	private String userName;
	
	/**密码**/
	private String password;
	
	/**准备字符串**/
	private String prepareString;
	
	public OneKeyRegisterOtherMessageResp() {
		super();
		this.messageId = 568;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.userName = this.readString(ib);
		this.password = this.readString(ib);
		this.prepareString = this.readString(ib);

	}

	public void encode(ChannelBuffer ob) {
		this.writeString(ob, userName);
		this.writeString(ob, password);
		// Only the last string gets an empty-string fallback; userName and password are passed
		// through as they are, null included.
		this.writeString(ob, null==prepareString?"":prepareString);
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

	public String getPrepareString() {
		return prepareString;
	}

	public void setPrepareString(String prepareString) {
		this.prepareString = prepareString;
	}

	
	
}
