/*
 * Request with message id 345 naming a fight, a liege, a source soldier id and the attacking
 * general's id. decode and encode use the layout int, int, short, int, 14 bytes in all.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightAttackTargetMessageReq extends AbstractMessage {

	private Integer fightId;
	private Integer liegeId;
	/**
	 * Sent as a 2-byte short, unlike the other three values, which are 4-byte ints.
	 */
	private Short fromSoldierId;
	private Integer attackGeneralId;

	public FightAttackTargetMessageReq() {
		this.messageId = 345;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.fightId = ib.readInt();
		this.liegeId = ib.readInt();
		this.fromSoldierId = ib.readShort();
		this.attackGeneralId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// All four fields must be set, because none has a null fallback and any unset one throws
		// on unboxing.
		ob.writeInt(fightId.intValue());
		ob.writeInt(liegeId.intValue());
		ob.writeShort(fromSoldierId.shortValue());
		ob.writeInt(attackGeneralId.intValue());
	}

	public Integer getFightId() {
		return fightId;
	}

	public void setFightId(Integer fightId) {
		this.fightId = fightId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getFromSoldierId() {
		return fromSoldierId;
	}

	public void setFromSoldierId(Short fromSoldierId) {
		this.fromSoldierId = fromSoldierId;
	}

	public Integer getAttackGeneralId() {
		return attackGeneralId;
	}

	public void setAttackGeneralId(Integer attackGeneralId) {
		this.attackGeneralId = attackGeneralId;
	}

}
