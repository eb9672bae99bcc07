/*
 * The constructor sets id 490, sequence 0, compress and encryption 0 and version 1, while decode
 * and encode read and write no bytes at all.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryContributeCommitMessageResp extends AbstractMessage {

	public CountryContributeCommitMessageResp() {
		messageId = 490;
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
