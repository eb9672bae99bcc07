/*
 * Requests a relation list with a 4-byte liege id, a 2-byte relation type and a 4-byte
 * curPageSize, in that order in both decode and encode, as message 171 (0xAB).
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取关系列表 ClientMessageId: 0xAB 
 */
public class RelationshipListMessageReq extends AbstractMessage {
	/**
	 * 玩家Liege_ID信息
	 */
	private Integer liegeId;

	/**
	 * 关系类型
	 */
	private Short relationType;
	
	/**
	 * 当前总页数
	 */
	private Integer curPageSize;

	public RelationshipListMessageReq() {

		super();

		this.messageId = 171;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {

		this.liegeId = ib.readInt();

		this.relationType = ib.readShort();
		// curPageSize comes last, after the 2-byte relationType, so where each int begins and ends
		// depends on this order.
		this.curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {

		// Each field is unboxed, so all three must be set before encoding, or NullPointerException
		// is thrown.
		ob.writeInt(this.liegeId);

		ob.writeShort(this.relationType);
		ob.writeInt(this.curPageSize);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getRelationType() {
		return relationType;
	}

	public void setRelationType(Short relationType) {
		this.relationType = relationType;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}
	
}
