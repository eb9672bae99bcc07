/*
 * Reply with message id 679 holding two ints, the remaining attack count and then the situation
 * id.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * boss战斗回复消息
 * 
 * 
 */
public class BossKillMessageResp extends AbstractMessage {

	/** 剩余攻打次数 */
	private Integer leftTimes;

	/** 战报形式id */
	private Integer situationId;

	{
		messageId = 679;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		leftTimes = ib.readInt();
		situationId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(leftTimes);
		// A null situation id is written as -1, not 0 as in several other messages here, so the
		// receiver reads -1 when no id was set.
		ob.writeInt(situationId == null ? -1 : situationId);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

}
