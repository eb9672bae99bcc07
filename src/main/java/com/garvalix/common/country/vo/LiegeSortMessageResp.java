/*
 * Response message 202 returning one page of the lord list. The body is the current page, the
 * total pages, then a counted list of entries. Each entry holds four strings (liegeName,
 * countryName, singleName, officialName), two shorts (rank, sex) and a 4-byte liegeId. decode and
 * encode both use that order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.LiegeSortInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 诸侯列表查询
 */
public class LiegeSortMessageResp extends AbstractMessage {

	private Integer curPageSize; // 当前页面
	private Integer totalPageSize; // 最大页面
	/**
	 * Starts empty, and decode appends to it without clearing, so each decode should use a fresh
	 * object.
	 */
	private List<LiegeSortInfo> liegeSortInfoList = new ArrayList<LiegeSortInfo>();

	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		// Entry count; a value of 0 or below reads no entries and leaves the list as it was.
		Integer reportCount = ib.readInt();
		while (reportCount > 0) {
			LiegeSortInfo liegeSortInfo = new LiegeSortInfo();
			liegeSortInfo.setLiegeName(readString(ib));
			liegeSortInfo.setCountryName(readString(ib));
			liegeSortInfo.setSingleName(readString(ib));
			liegeSortInfo.setOfficialName(readString(ib));
			liegeSortInfo.setRank(ib.readShort());
			liegeSortInfo.setSex(ib.readShort());
			liegeSortInfo.setLiegeId(ib.readInt());
			liegeSortInfoList.add(liegeSortInfo);
			reportCount--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The two page numbers get no null fallback, unlike the entry fields, so both must be set
		// before encode.
		ob.writeInt(curPageSize);
		ob.writeInt(totalPageSize);
		int count = 0;
		// A null list is sent as count 0 with no entries.
		if (liegeSortInfoList != null) {
			count = liegeSortInfoList.size();
		}
		ob.writeInt(count);
		for (int i = 0; i < count; i++) {
			LiegeSortInfo liegeSortInfo = liegeSortInfoList.get(i);
			// A null string in an entry is written as the placeholder 无, so the receiver always
			// reads a string; numeric entry fields fall back to 0 instead. For example, an entry
			// with only liegeId 7 set is sent as four 无 strings, rank 0, sex 0 and id 7.
			writeString(ob, liegeSortInfo.getLiegeName() == null ? "无"
					: liegeSortInfo.getLiegeName());
			writeString(ob, liegeSortInfo.getCountryName() == null ? "无"
					: liegeSortInfo.getCountryName());
			writeString(ob, liegeSortInfo.getSingleName() == null ? "无"
					: liegeSortInfo.getSingleName());
			writeString(ob, liegeSortInfo.getOfficialName() == null ? "无"
					: liegeSortInfo.getOfficialName());
			ob.writeShort(liegeSortInfo.getRank() == null ? 0
					: liegeSortInfo.getRank());
			ob.writeShort(liegeSortInfo.getSex() == null ? 0 : liegeSortInfo
					.getSex());
			ob.writeInt(liegeSortInfo.getLiegeId() == null ? 0
					: liegeSortInfo.getLiegeId());
		}
	}

	public LiegeSortMessageResp() {
		messageId = 202;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public List<LiegeSortInfo> getLiegeSortInfoList() {
		return liegeSortInfoList;
	}

	public void setLiegeSortInfoList(List<LiegeSortInfo> liegeSortInfoList) {
		this.liegeSortInfoList = liegeSortInfoList;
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

}
