/*
 * Request with message id 497 whose body is three ints: the liege id, the source situation id and
 * the target manor id. decode reads them in the order encode writes them, twelve bytes in all, and
 * its reply, CityDispatchMessageResp, uses id 498.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 城镇驻防请求消息
 * 
 * 
 */
public class CityDispatchMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Integer fromSituationId;
	private Integer toManorId;

	{
		messageId = 497;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		// The source and target are adjacent ints of the same type, so swapping their order on one
		// side would go unnoticed.
		fromSituationId = ib.readInt();
		toManorId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(fromSituationId);
		ob.writeInt(toManorId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getFromSituationId() {
		return fromSituationId;
	}

	public void setFromSituationId(Integer fromSituationId) {
		this.fromSituationId = fromSituationId;
	}

	public Integer getToManorId() {
		return toManorId;
	}

	public void setToManorId(Integer toManorId) {
		this.toManorId = toManorId;
	}

}
