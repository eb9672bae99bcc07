/*
 * Request message 390 whose body is one int account id, decoded and encoded the same way in both
 * directions.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ServerSeletorListMessageReq extends AbstractMessage{

	private Integer accountId;//玩家账号Id
	
	public ServerSeletorListMessageReq(){
		super();
		this.messageId =390;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	public void decode(ChannelBuffer ib) {
		this.accountId=ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// accountId is unboxed, so it must be set before encoding; a null value throws
		// NullPointerException.
		ob.writeInt(this.accountId);
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

}
