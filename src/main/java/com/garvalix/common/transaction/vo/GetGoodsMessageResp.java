/*
 * Reply to a collect request that carries a single text string.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  领取商品
 */

public class GetGoodsMessageResp extends AbstractMessage {
	
	private String text;

	public GetGoodsMessageResp() {
		messageId = 542;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		text = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// text is written as it is, with no empty-string fallback for null.
		this.writeString(ob, text);

	}

	
	public String getText() {
		return text;
	}

	
	public void setText(String text) {
		this.text = text;
	}

	
	
}
