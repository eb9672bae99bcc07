/*
 * Represents a reply with no body: only the header set in the constructor is sent, with id 342,
 * because decode and encode read and write no bytes.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightRtnMessageResp extends AbstractMessage {
    
	

	public FightRtnMessageResp() {
		this.messageId = 342;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {

	}

	//编码
	public void encode(ChannelBuffer ob) {

		
	}

}
