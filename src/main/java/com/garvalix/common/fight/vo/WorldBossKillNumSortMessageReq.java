/*
 * Requests the kill-count ranking with an empty body. decode reads nothing and encode writes
 * nothing, so only the message id and the other values set in the constructor distinguish it.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 当前玩家所在军团的击杀数量请求MessageCode:673
 */
@SuppressWarnings("serial")
public class WorldBossKillNumSortMessageReq extends AbstractMessage {

	public WorldBossKillNumSortMessageReq() {
		messageId = 673;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {

	}

	@Override
	public void encode(ChannelBuffer ob) {

	}

}
