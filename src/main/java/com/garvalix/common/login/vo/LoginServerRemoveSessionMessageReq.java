/*
 * Request message 435 whose whole body is one int account id; decode and encode mirror each other
 * on that single field.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 前端通知登录服务器移除session信息协议
 * 
 *
 */
public class LoginServerRemoveSessionMessageReq extends AbstractMessage{
	
    /** 玩家账号ID*/
	private Integer accountId;
	
	public LoginServerRemoveSessionMessageReq(){
		super();
		this.messageId = 435;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.accountId=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The Integer is unboxed, so a null accountId makes encode throw NullPointerException
		// instead of writing a default.
		ob.writeInt(this.accountId);
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
	
}
