/*
 * Requests the fight screen for one corps, sent as a single int id.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 战斗界面
 * 
 * 
 */
public class CorpsFightMessageReq extends AbstractMessage {

	private Integer corpsId;//军团ID

	
	public CorpsFightMessageReq() {
		messageId = 637;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		corpsId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// corpsId must be set before encoding, since a null Integer cannot be unboxed for
		// writeInt.
		ob.writeInt(corpsId);
	}

	public Integer getCorpsId() {
		return corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	
	
}
