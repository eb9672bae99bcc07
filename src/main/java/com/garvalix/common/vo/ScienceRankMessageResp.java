/*
 * Carries three 32-bit integers, needCoin, needTime and needGold, as message 38 in a fixed
 * twelve-byte body that decode and encode walk in the same order. The fields are nullable boxed
 * values, either set through the setters before encoding or filled by decode from an incoming
 * buffer.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ScienceRankMessageResp extends AbstractMessage {
	private Integer needCoin;
	private Integer needTime;
	private Integer needGold;

	public ScienceRankMessageResp(){
		super.messageId = 38;
        super.sequenceId = 0;		
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.needCoin = ib.readInt();
		this.needTime = ib.readInt();
		this.needGold = ib.readInt();
	}

	/**
	 * A null field is written as 0, so an unset response still encodes twelve bytes; decoding it
	 * back yields 0 rather than null.
	 */
	@Override
	public void encode(ChannelBuffer ob) {		
		ob.writeInt(this.needCoin==null?0:this.needCoin);
		ob.writeInt(this.needTime==null?0:this.needTime);
		ob.writeInt(this.needGold==null?0:this.needGold);
	}

	public Integer getNeedCoin() {
		return needCoin;
	}

	public void setNeedCoin(Integer needCoin) {
		this.needCoin = needCoin;
	}

	public Integer getNeedTime() {
		return needTime;
	}

	public void setNeedTime(Integer needTime) {
		this.needTime = needTime;
	}

	public Integer getNeedGold() {
		return needGold;
	}

	public void setNeedGold(Integer needGold) {
		this.needGold = needGold;
	}
	
	
	
}
