/*
 * Response message 584 made of three strings, document number, notify URI and extra string, which
 * decode reads and encode writes in the same order through the inherited string helpers. No field
 * has a default, so each string goes to writeString as it stands.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class PayNotifyOrderNoMessageResp extends AbstractMessage{

	private String docNo;
	private String notifyUri;
	private String extraString;
	
	
	public PayNotifyOrderNoMessageResp(){
		super();
		this.messageId = 584;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {

		// This order differs from the 562 response, where the access token sits between the
		// document number and the notify URI.
		this.docNo=this.readString(ib);
		this.notifyUri=this.readString(ib);
		this.extraString=this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.docNo);
		this.writeString(ob, this.notifyUri);
		this.writeString(ob, this.extraString);
	}
	public String getDocNo() {
		return docNo;
	}
	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}
	public String getNotifyUri() {
		return notifyUri;
	}
	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}
	public String getExtraString() {
		return extraString;
	}
	public void setExtraString(String extraString) {
		this.extraString = extraString;
	}
	
	

}
