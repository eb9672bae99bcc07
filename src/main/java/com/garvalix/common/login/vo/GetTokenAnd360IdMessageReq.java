/*
 * Request message 563 holding one account id sent as a single int; the field is spelled accoundId
 * throughout, including its getter and setter.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetTokenAnd360IdMessageReq extends AbstractMessage{

	private Integer accoundId;//玩家账号Id
	
	public GetTokenAnd360IdMessageReq(){
		super();
		this.messageId =563;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	public void decode(ChannelBuffer ib) {
		this.accoundId=ib.readInt();//accoundId
	}

	public void encode(ChannelBuffer ob) {
		// Unboxing means accoundId must be set before encoding.
		ob.writeInt(this.accoundId);//accoundId
	}

	public Integer getAccoundId() {
		return accoundId;
	}

	public void setAccoundId(Integer accoundId) {
		this.accoundId = accoundId;
	}

	
	
}
