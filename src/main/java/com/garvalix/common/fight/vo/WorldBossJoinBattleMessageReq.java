/*
 * Asks to enter a boss battle with a body of one int, monsterId, which encode writes and decode
 * reads back.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 进入世界BOSS战斗请求MessageCode:667
 */
@SuppressWarnings("serial")
public class WorldBossJoinBattleMessageReq extends AbstractMessage {

	/** 1 世界BOSS 2 精英BOSS  3 弑神战场*/
	private Integer monsterId;

	public WorldBossJoinBattleMessageReq() {
		messageId = 667;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.monsterId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// monsterId must be set before encode, since writeInt unboxes it.
		ob.writeInt(this.monsterId);
	}

	public Integer getMonsterId() {
		return monsterId;
	}

	public void setMonsterId(Integer monsterId) {
		this.monsterId = monsterId;
	}

}
