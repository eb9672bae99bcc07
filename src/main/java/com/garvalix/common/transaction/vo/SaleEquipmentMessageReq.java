/*
 * Request with id 511 that carries a page size, an equipment name and a liege id.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleEquipmentMessageReq extends AbstractMessage {
	private String    equipmentName;
	private Integer   curPageSize;
	private Integer   liegeId;
	
	public SaleEquipmentMessageReq(){
		messageId = 511;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * The wire order is curPageSize, equipmentName, liegeId, not the order of declaration; encode
	 * writes in the same order.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
		equipmentName = this.readString(ib);
		liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// curPageSize and liegeId must be set before encode, or unboxing throws
		// NullPointerException. A null equipmentName is sent as an empty string.
		ob.writeInt(curPageSize);
		writeString(ob, equipmentName != null ? equipmentName : "");
		ob.writeInt(liegeId);
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	
	
}
