/*
 * Response message 484 carrying only a document number string, written and read with the inherited
 * string helpers; decode and encode each touch just that one field.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class PayOrderNoMessageResp extends AbstractMessage{

	private String docNo;
	
	public PayOrderNoMessageResp(){
		super();
		this.messageId = 484;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.docNo=this.readString(ib);

	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.docNo);

	}
	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}
	

}
