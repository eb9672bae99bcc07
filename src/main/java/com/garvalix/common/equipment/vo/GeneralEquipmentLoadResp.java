/*
 * Message 356 has no body: decode reads nothing and encode writes nothing, so instances differ
 * only in the inherited fields the constructor sets.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralEquipmentLoadResp extends AbstractMessage {
	public GeneralEquipmentLoadResp() {
		this.messageId = 356;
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
