/*
 * Requests removal of a relation between two players. It sends the player's 4-byte liege id, the
 * other player's 4-byte id and a 2-byte relationship type, in that order in both decode and
 * encode, as message 179 (0xB3).
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 删除好友/黑名单请求 ClientMessageId: 0xB3 
 */
public class RelationRemoveMessageReq extends AbstractMessage {

	/**
	 * 玩家Liege―_ID信息
	 */
	private Integer liegeId;

	/**
	 * 对方Liege_ID
	 */
	private Integer objectLiegeId;

	/**
	 * 关系解除类型
	 */
	private Short relationship;

	public RelationRemoveMessageReq() {

		super();

		this.messageId = 179;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {

		this.liegeId = ib.readInt();

		// The two ids are both ints, so swapping their order would exchange them without any
		// error.
		this.objectLiegeId = ib.readInt();

		this.relationship = ib.readShort();

	}

	@Override
	public void encode(ChannelBuffer ob) {

		// Each field is unboxed, so all three must be set before encoding, or NullPointerException
		// is thrown.
		ob.writeInt(this.liegeId);

		ob.writeInt(this.objectLiegeId);

		ob.writeShort(this.relationship);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getObjectLiegeId() {
		return objectLiegeId;
	}

	public void setObjectLiegeId(Integer objectLiegeId) {
		this.objectLiegeId = objectLiegeId;
	}

	public Short getRelationship() {
		return relationship;
	}

	public void setRelationship(Short relationship) {
		this.relationship = relationship;
	}

}
