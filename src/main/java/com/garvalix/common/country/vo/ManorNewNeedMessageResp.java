/*
 * Reply holding one needCoin value, read and written as a single 4-byte int.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorNewNeedMessageResp extends AbstractMessage {
	
	private Integer needCoin;
	
	public ManorNewNeedMessageResp(){
		this.messageId = 450;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.needCoin = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null needCoin is sent as 0, so the decoded value is 0 and never null.
		ob.writeInt(null == this.needCoin ? 0 : this.needCoin);
	}

	public Integer getNeedCoin() {
		return needCoin;
	}

	public void setNeedCoin(Integer needCoin) {
		this.needCoin = needCoin;
	}
}
