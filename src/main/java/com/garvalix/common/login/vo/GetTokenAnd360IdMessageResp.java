/*
 * Response message 564 carrying two strings, loginChar then accessToken, through the inherited
 * string helpers. decode reads them in the same order that encode writes them, so reordering only
 * one side would swap the two values.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetTokenAnd360IdMessageResp extends AbstractMessage{

	private String loginChar;
	private String accessToken;
	
	public GetTokenAnd360IdMessageResp(){
		super();
		this.messageId = 564;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;		
	}
	
	public void decode(ChannelBuffer ib) {
		this.loginChar = this.readString(ib);
		this.accessToken = this.readString(ib);
	}

	/**
	 * Neither field gets a null fallback, so what a null produces is up to the inherited
	 * writeString.
	 */
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.loginChar);//360Id
		this.writeString(ob, this.accessToken);//授权token
	}

	public String getLoginChar() {
		return loginChar;
	}

	public void setLoginChar(String loginChar) {
		this.loginChar = loginChar;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	
	
	
	
	
	
}
