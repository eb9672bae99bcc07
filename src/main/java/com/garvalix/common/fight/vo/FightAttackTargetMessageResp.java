/*
 * Reply with message id 346 and an empty body: decode reads nothing and encode writes nothing.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightAttackTargetMessageResp extends AbstractMessage {

	public FightAttackTargetMessageResp() {
		this.messageId = 346;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
	}

	public void encode(ChannelBuffer ob) {
	}

}
