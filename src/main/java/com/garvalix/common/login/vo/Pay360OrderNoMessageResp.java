/*
 * Response message 562 carrying three strings: a document number, an access token and a notify
 * URI. Both codec methods handle them in that order and pass each value straight to the inherited
 * string helpers, with no null substitution.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  360的支付请求类型
 *
 */
public class Pay360OrderNoMessageResp extends AbstractMessage{
	/**
	 * 账单号
	 */
	private String docNo;
	
	/**
	 * accessToken
	 */
	private String accessToken;
	
	/**
	 * 回调地址
	 */
	private String notifyUri;
	
	public Pay360OrderNoMessageResp(){
		super();
		this.messageId = 562;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		// The read order must mirror encode; reading accessToken before docNo would swap the two
		// values without any error, since both are plain strings.
		this.docNo=this.readString(ib);
		this.accessToken=this.readString(ib);
		this.notifyUri=this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.docNo);
		this.writeString(ob, this.accessToken);
		this.writeString(ob, this.notifyUri);
	}
	public String getDocNo() {
		return docNo;
	}
	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public String getNotifyUri() {
		return notifyUri;
	}
	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}
	

}
