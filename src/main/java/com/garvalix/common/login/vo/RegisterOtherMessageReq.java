/*
 * Request message 565 laid out as user name, password, a channel id int and a prepare string.
 * decode reads each field in the same order and width that encode writes it; the int sits between
 * strings, so any mismatch shifts every later read.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class RegisterOtherMessageReq extends AbstractMessage{

	/**用户名**/
	private String userName;
	
	/**密码**/
	private String password;
	
	/**渠道编号**/
	private Integer channelId;
	
	/**准备字符串**/
	private String prepareString;
	
	public RegisterOtherMessageReq() {
		super();
		this.messageId = 565;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.userName=this.readString(ib);
		this.password=this.readString(ib);
		this.channelId=ib.readInt();
		this.prepareString=this.readString(ib);

	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, userName);
		this.writeString(ob, password);
		// channelId is unboxed with no fallback, so it must be set before encoding.
		ob.writeInt(channelId);
		// Only prepareString falls back to an empty string; the credentials are written as given.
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

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getPrepareString() {
		return prepareString;
	}

	public void setPrepareString(String prepareString) {
		this.prepareString = prepareString;
	}


}
