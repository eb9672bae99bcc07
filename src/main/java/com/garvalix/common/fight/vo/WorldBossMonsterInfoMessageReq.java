/*
 * Asks for boss information with an empty body. decode and encode do nothing, so the values set in
 * the constructor, such as message id 665, alone identify the request.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询世界BOSS信息请求MessageCode:665
 */
@SuppressWarnings("serial")
public class WorldBossMonsterInfoMessageReq extends AbstractMessage {

	public WorldBossMonsterInfoMessageReq() {
		messageId = 665;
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
