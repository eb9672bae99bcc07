/*
 * Message 338 that answers with a situation id (int) followed by an action status (short), six
 * bytes in all. Encode writes 0 for either field left null, so it can be sent before both are set;
 * decode reads the two fields back in the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军情处理完毕返回消息 cmd:338
 * 
 */
public class MilitarySituationEndMessageResp extends AbstractMessage {
	private Integer situationId;
	private Short actionStatus;

	public MilitarySituationEndMessageResp() {
		messageId = 338;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		situationId = ib.readInt();
		actionStatus = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(situationId == null ? 0 : situationId);
		ob.writeShort(actionStatus != null ? actionStatus : 0);
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

	public Short getActionStatus() {
		return actionStatus;
	}

	public void setActionStatus(Short actionStatus) {
		this.actionStatus = actionStatus;
	}
}
