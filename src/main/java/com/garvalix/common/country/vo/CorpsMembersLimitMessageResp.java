/*
 * Reply message with ID 224 and an empty body: decode reads nothing from the buffer and encode
 * writes nothing to it, so only the constructor's values describe it.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取一个军团成员的响应
 *
 */
public class CorpsMembersLimitMessageResp extends AbstractMessage {

	public CorpsMembersLimitMessageResp() {
		messageId = 224;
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
