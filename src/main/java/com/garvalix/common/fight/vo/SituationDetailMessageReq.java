/*
 * Message 329 that carries a situation id (int), a march warning (short) and a liege id (int), in
 * that order on the wire. Encode substitutes 0 only for a null march warning; the two ids must be
 * set.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军情详细信息查询消息 cmd:329
 * 
 */
public class SituationDetailMessageReq extends AbstractMessage {
	/* 军情的id */
	private Integer situationId;
	/* 行军警告 */
	private Short marchWarn;
	/* 军情所属联盟id */
	private Integer liegeId;

	public SituationDetailMessageReq() {
		messageId = 329;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		situationId = ib.readInt();
		marchWarn = ib.readShort();
		liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The write order must match decode: int, short, int, ten bytes in all.
		ob.writeInt(situationId);
		ob.writeShort(marchWarn == null ? 0 : marchWarn);
		ob.writeInt(liegeId);
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

	public Short getMarchWarn() {
		return marchWarn;
	}

	public void setMarchWarn(Short marchWarn) {
		this.marchWarn = marchWarn;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
