/*
 * Asks for the countries a player may switch to; it has no body fields, so encode and decode do
 * nothing, and message id 575 pairs with response 576.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 更换国家界面请求
 * 
 *
 */
public class ChangeCountryListMessageReq extends AbstractMessage {

	public ChangeCountryListMessageReq() {
		this.messageId = 575;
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
