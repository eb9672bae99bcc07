/*
 * Carries one int, situationId, as a 4-byte request body that decode reads and encode writes.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightReturnSpeedNeedMessageReq extends AbstractMessage {
    
	/**
	 * 	int  索引ＩＤ
	 */
	private Integer situationId;//索引ＩＤ

	public FightReturnSpeedNeedMessageReq() {
		this.messageId = 591;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.situationId = ib.readInt();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// situationId has no null default, so it must be set before encode, or unboxing throws
		// NullPointerException.
		ob.writeInt(situationId);

		
	}

public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

}
