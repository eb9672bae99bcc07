/*
 * Returns one page of rank stations: the current page and the total pages as ints, an int item
 * count, then each StationInfo as id, name, coordinates, rank, soldier count, rewards, face id and
 * soldier description. decode rebuilds StationInfo objects by repeating the per-item reads for the
 * announced count. encode writes the list in the same field order, so the two loops must stay in
 * step.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.StationInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 攻打爵位站点响应MessageCode:314
 */
@SuppressWarnings("serial")
public class StationListMessageResp extends AbstractMessage {

	/** 当前页码 */
	private Integer curPageSize;

	/** 总页数 */
	private Integer totalPageSize;

	/**
	 * decode appends into this list, so any entries already present stay ahead of the decoded
	 * ones.
	 */
	private List<StationInfo> stationInfoList = new ArrayList<StationInfo>();

	public StationListMessageResp() {
		messageId = 314;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.curPageSize = ib.readInt();
		this.totalPageSize = ib.readInt();
		int total = ib.readInt();
		// The body runs exactly total times; a count of 0 or below reads no items.
		while (total-- > 0) {
			StationInfo si = new StationInfo();
			si.setStationId(ib.readInt());
			si.setStationName(readString(ib));
			si.setCoordinateX(ib.readInt());
			si.setCoordinateY(ib.readInt());
			si.setStationRank(ib.readShort());
			si.setSoldierNum(ib.readInt());
			si.setRewards(readString(ib));
			si.setStationFaceId(ib.readShort());
			si.setSoldierDesc(readString(ib));
			this.stationInfoList.add(si);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);
		int total = 0;
		// A null list is sent as zero items.
		if (this.stationInfoList != null) {
			total = this.stationInfoList.size();
		}
		ob.writeInt(total);

		for (int i = 0; i < total; i++) {
			StationInfo stationInfo = this.stationInfoList.get(i);

			ob.writeInt(stationInfo.getStationId());
			writeString(ob, stationInfo.getStationName());
			ob.writeInt(stationInfo.getCoordinateX());
			ob.writeInt(stationInfo.getCoordinateY());
			ob.writeShort(stationInfo.getStationRank());
			ob.writeInt(stationInfo.getSoldierNum());
			writeString(ob, stationInfo.getRewards());
			// The face id sits between the rewards string and the soldier description string,
			// matching the read order in decode.
			ob.writeShort(stationInfo.getStationFaceId());
			writeString(ob, stationInfo.getSoldierDesc());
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

	public List<StationInfo> getStationInfoList() {
		return stationInfoList;
	}

	public void setStationInfoList(List<StationInfo> stationInfoList) {
		this.stationInfoList = stationInfoList;
	}

}
