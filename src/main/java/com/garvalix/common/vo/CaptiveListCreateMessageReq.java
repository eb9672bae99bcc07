/*
 * Encodes a persuade order as a ten-byte body: captive id and liege id as ints, then the type as a
 * short. decode and encode share that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 69: persuades a captive. The body is captive id, liege id, then the type (0 coins, 1
 * gold) as a short.
 */
public class CaptiveListCreateMessageReq extends AbstractMessage {

	private Integer captiveId;
	private Integer liegeId;
	private Short type;

	public CaptiveListCreateMessageReq() {
		super();
		messageId = 69;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		captiveId = ib.readInt();
		liegeId = ib.readInt();
		// The type takes two bytes even though it holds one of two values, so the reader must use
		// readShort, not readByte.
		type = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(captiveId == null ? 0 : captiveId);
		ob.writeInt(liegeId == null ? 0 : liegeId);
		// A null type is sent as 0, the coin option.
		ob.writeShort(type == null ? 0 : type);
	}

	public Integer getCaptiveId() {
		return captiveId;
	}

	public void setCaptiveId(Integer captiveId) {
		this.captiveId = captiveId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
