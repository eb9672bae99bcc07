/*
 * Message 353 carries liege id, general id, reqType, equipmentType and curPage.
 * GeneralEquipmentResp, message 354, carries the same five fields plus totalPage, army and
 * attack/defence values, and an equipment list.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralEquipmentReq extends AbstractMessage {
	private Integer curPage;
	private Short equipmentType;
	private Integer generalId;
	private Integer liegeId;
	private Short reqType;

	public GeneralEquipmentReq() {
		this.messageId = 353;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * The layout is int, int, short, short, int, 16 bytes in all, and encode writes in the same
	 * order.
	 */
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.generalId = ib.readInt();
		this.reqType = ib.readShort();
		this.equipmentType = ib.readShort();
		this.curPage = ib.readInt();
	}

	/**
	 * liegeId, generalId and reqType are unboxed directly and must be set. equipmentType and
	 * curPage may be null, and are then sent as 0.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId.intValue());
		ob.writeInt(this.generalId.intValue());
		ob.writeShort(this.reqType.shortValue());
		ob.writeShort(this.equipmentType == null ? 0 : this.equipmentType.shortValue());
		ob.writeInt(this.curPage == null ? 0 : this.curPage.intValue());
	}

	public Integer getLiegeId() {
		return this.liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getGeneralId() {
		return this.generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

	public Short getReqType() {
		return this.reqType;
	}

	public void setReqType(Short reqType) {
		this.reqType = reqType;
	}

	public Short getEquipmentType() {
		return this.equipmentType;
	}

	public void setEquipmentType(Short equipmentType) {
		this.equipmentType = equipmentType;
	}

	public Integer getCurPage() {
		return this.curPage;
	}

	public void setCurPage(Integer curPage) {
		this.curPage = curPage;
	}
}
