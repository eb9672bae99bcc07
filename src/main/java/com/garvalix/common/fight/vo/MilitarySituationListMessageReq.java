/*
 * Message 289 that carries a liege id (int) and then a query type (short), written and read in
 * that order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军情列表查询消息 cmd:289
 * 
 */
public class MilitarySituationListMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Short queryType;

	public MilitarySituationListMessageReq() {
		messageId = 289;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		queryType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed with no default here, so each must be set before encoding.
		ob.writeInt(liegeId);
		ob.writeShort(queryType);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getQueryType() {
		return queryType;
	}

	public void setQueryType(Short queryType) {
		this.queryType = queryType;
	}
}
