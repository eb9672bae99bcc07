/*
 * Message 512, listing equipment for sale one page at a time: a header of gold, current page and
 * total pages, then a count and that many records. Decode and encode must agree field by field, so
 * any change to the record layout has to be made in both methods.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.transaction.po.SaleEquipmentInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleEquipmentMessageResp extends AbstractMessage {

	private Integer gold;

	private Integer curPageSize;

	private Integer totalPageSize;

	/**
	 * Starts as an empty list so decode can append without a null check; setSaleEquipmentInfoList
	 * may replace it with null, which encode treats as empty.
	 */
	private List<SaleEquipmentInfo> saleEquipmentInfoList = new ArrayList<SaleEquipmentInfo>();

	public SaleEquipmentMessageResp() {
		messageId = 512;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		gold = ib.readInt();
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		// A count of zero or below skips the loop and leaves the list untouched.
		int num = ib.readInt();
		while (num > 0) {
			// Each record is 26 fixed bytes (six ints and one short) plus three strings, read in
			// this exact order.
			SaleEquipmentInfo info = new SaleEquipmentInfo();
			info.setId(ib.readInt());
			info.setEquipmentName(readString(ib));
			info.setEquipRank(ib.readInt());
			info.setLeftTime(readString(ib));
			info.setLiegeName(readString(ib));
			info.setCurPrice(ib.readInt());
			info.setPrice(ib.readInt());
			info.setEquipmentFace(ib.readInt());
			info.setLiegeId(ib.readInt());
			info.setQualityRank(ib.readShort());
			// Records are appended, so entries already in the list stay in front of the decoded
			// ones.
			saleEquipmentInfoList.add(info);
			num--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(gold == null ? 0 : gold);
		ob.writeInt(curPageSize == null ? 0 : curPageSize);
		ob.writeInt(totalPageSize == null ? 0 : totalPageSize);
		// The count is written first so that decode knows how many records follow.
		int num = saleEquipmentInfoList != null ? saleEquipmentInfoList.size() : 0;
		ob.writeInt(num);
		for (int i = 0; i < num; i++) {
			SaleEquipmentInfo info = saleEquipmentInfoList.get(i);
			ob.writeInt(info.getId() == null ? 0 : info.getId());
			writeString(ob, info.getEquipmentName());
			ob.writeInt(info.getEquipRank() == null ? 0 : info.getEquipRank());
			writeString(ob, info.getLeftTime());
			writeString(ob, info.getLiegeName());
			ob.writeInt(info.getCurPrice() == null ? 0 : info.getCurPrice());
			ob.writeInt(info.getPrice() == null ? 0 : info.getPrice());
			ob.writeInt(info.getEquipmentFace() == null ? 0 : info.getEquipmentFace());
			ob.writeInt(info.getLiegeId() == null ? 0 : info.getLiegeId());
			ob.writeShort(info.getQualityRank() == null ? 0 : info.getQualityRank());
		}
	}

	public Integer getGold() {
		return gold;
	}

	public void setGold(Integer gold) {
		this.gold = gold;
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

	public List<SaleEquipmentInfo> getSaleEquipmentInfoList() {
		return saleEquipmentInfoList;
	}

	public void setSaleEquipmentInfoList(List<SaleEquipmentInfo> saleEquipmentInfoList) {
		this.saleEquipmentInfoList = saleEquipmentInfoList;
	}

}
