/*
 * Carries response 528: gold, the current and total page values, then a counted list of
 * SaleGeneralInfo records, each a fixed run of ints and strings. decode and encode walk the same
 * field order, so they must change together.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.transaction.po.SaleGeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleGeneralMessageResp extends AbstractMessage {

	private Integer gold;

	private Integer curPageSize;

	private Integer totalPageSize;

	/**
	 * The list starts empty so decode can append without a null check; setSaleGeneralInfoList may
	 * set it to null, which encode sends as zero entries.
	 */
	private List<SaleGeneralInfo> saleGeneralInfoList = new ArrayList<SaleGeneralInfo>();

	public SaleGeneralMessageResp() {
		messageId = 528;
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
		// The record count comes before the records; a count of zero or less yields no records.
		int num = ib.readInt();
		while (num > 0) {
			SaleGeneralInfo info = new SaleGeneralInfo();
			info.setId(ib.readInt());
			// Strings go through the inherited readString, which must stay the counterpart of the
			// writeString used in encode so the ints after each string line up.
			info.setName(readString(ib));
			info.setObjectFace(ib.readInt());
			info.setGrow(ib.readInt());
			info.setLeftTime(readString(ib));
			info.setLiegeName(readString(ib));
			info.setCurPrice(ib.readInt());
			info.setPrice(ib.readInt());
			info.setLiegeId(ib.readInt());
			// Records are added to whatever the list already holds, so decoding into a reused
			// object keeps its earlier entries.
			saleGeneralInfoList.add(info);
			num--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(gold == null ? 0 : gold);
		ob.writeInt(curPageSize == null ? 0 : curPageSize);
		ob.writeInt(totalPageSize == null ? 0 : totalPageSize);
		// For example, a list of 3 records writes count 3 and then three records, while a null
		// list writes count 0 and nothing after it.
		int num = saleGeneralInfoList != null ? saleGeneralInfoList.size() : 0;
		ob.writeInt(num);
		for (int i = 0; i < num; i++) {
			SaleGeneralInfo info = saleGeneralInfoList.get(i);
			// Within a record, each null int is written as 0, as the top-level fields are.
			ob.writeInt(info.getId() == null ? 0 : info.getId());
			writeString(ob, info.getName());
			ob.writeInt(info.getObjectFace() == null ? 0 : info.getObjectFace());
			ob.writeInt(info.getGrow() == null ? 0 : info.getGrow());
			writeString(ob, info.getLeftTime());
			writeString(ob, info.getLiegeName());
			ob.writeInt(info.getCurPrice() == null ? 0 : info.getCurPrice());
			ob.writeInt(info.getPrice() == null ? 0 : info.getPrice());
			ob.writeInt(info.getLiegeId() == null ? 0 : info.getLiegeId());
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

	public List<SaleGeneralInfo> getSaleGeneralInfoList() {
		return saleGeneralInfoList;
	}

	public void setSaleGeneralInfoList(List<SaleGeneralInfo> saleGeneralInfoList) {
		this.saleGeneralInfoList = saleGeneralInfoList;
	}

}
