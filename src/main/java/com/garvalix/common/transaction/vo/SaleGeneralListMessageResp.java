/*
 * Message 544, carrying one page of sale records: current page and total pages, then a count and
 * that many records. Encode and decode walk the same field order, so a change to the record layout
 * must be made in both methods at once.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.transaction.po.SaleGeneralDetailInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleGeneralListMessageResp extends AbstractMessage {

	private Integer curPageSize;

	private Integer totalPageSize;

	/**
	 * Initialised empty so decode can add to it directly; if a setter replaces it with null,
	 * encode sends a count of 0.
	 */
	private List<SaleGeneralDetailInfo> saleGeneralDetailInfoList = new ArrayList<SaleGeneralDetailInfo>();

	public SaleGeneralListMessageResp() {
		messageId = 544;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		// A zero or negative count means no records are read.
		int num = ib.readInt();
		while (num > 0) {
			// Each record is 36 fixed bytes, seven ints and four shorts, plus the name string
			// after the id; with 2 records the body is 12 + 2 × 36 bytes plus both names.
			SaleGeneralDetailInfo info = new SaleGeneralDetailInfo();
			info.setId(ib.readInt());
			info.setName(readString(ib));
			info.setSoldierType(ib.readShort());
			info.setBreakout(ib.readInt());
			info.setGrow(ib.readInt());
			info.setPower(ib.readInt());
			info.setIntellect(ib.readInt());
			info.setCapacity(ib.readInt());
			info.setRank(ib.readInt());
			info.setGeneralFace(ib.readShort());
			info.setIsWithSoldiers(ib.readShort());
			info.setIsWithEquipments(ib.readShort());
			// Decoded records are appended after anything already in the list.
			saleGeneralDetailInfoList.add(info);
			num--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(curPageSize == null ? 0 : curPageSize);
		ob.writeInt(totalPageSize == null ? 0 : totalPageSize);
		// The count comes from the list size, so the number sent always matches the records
		// written below.
		int num = saleGeneralDetailInfoList != null ? saleGeneralDetailInfoList.size() : 0;
		ob.writeInt(num);
		for (int i = 0; i < num; i++) {
			SaleGeneralDetailInfo info = saleGeneralDetailInfoList.get(i);
			// Any null field in a record is written as 0, keeping every record the same length
			// apart from its name.
			ob.writeInt(info.getId() == null ? 0 : info.getId());
			writeString(ob, info.getName());
			ob.writeShort(info.getSoldierType() == null ? 0 : info.getSoldierType());
			ob.writeInt(info.getBreakout() == null ? 0 : info.getBreakout());
			ob.writeInt(info.getGrow() == null ? 0 : info.getGrow());
			ob.writeInt(info.getPower() == null ? 0 : info.getPower());
			ob.writeInt(info.getIntellect() == null ? 0 : info.getIntellect());
			ob.writeInt(info.getCapacity() == null ? 0 : info.getCapacity());
			ob.writeInt(info.getRank() == null ? 0 : info.getRank());
			ob.writeShort(info.getGeneralFace() == null ? 0 : info.getGeneralFace());
			ob.writeShort(info.getIsWithSoldiers() == null ? 0 : info.getIsWithSoldiers());
			ob.writeShort(info.getIsWithEquipments() == null ? 0 : info.getIsWithEquipments());
		}
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getTotalPageSize() {
		return totalPageSize;
	}

	public void setTotalPageSize(Integer totalPageSize) {
		this.totalPageSize = totalPageSize;
	}

	public List<SaleGeneralDetailInfo> getSaleGeneralDetailInfoList() {
		return saleGeneralDetailInfoList;
	}

	public void setSaleGeneralDetailInfoList(List<SaleGeneralDetailInfo> saleGeneralDetailInfoList) {
		this.saleGeneralDetailInfoList = saleGeneralDetailInfoList;
	}

}
