/*
 * Carries one page of resource points back to the client: two int page fields, an int item count,
 * then a fixed sequence of ints, shorts and strings for each SourceInfo. decode rebuilds the list
 * by reading that count and repeating the per-item reads. encode writes the same fields in the
 * same order, so both loops must change together.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.SourceInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询当前爵位能攻取的资源点信息响应MessageCode:376
 */
@SuppressWarnings("serial")
public class SourceListMessageResp extends AbstractMessage {

	/** 当前页码 */
	private Integer curPageSize;

	/** 总页数 */
	private Integer totalPageSize;

	/**
	 * Starts empty so decode can append to it; decode adds to whatever the list already holds.
	 */
	private List<SourceInfo> sourceInfoList = new ArrayList<SourceInfo>();

	public SourceListMessageResp() {
		messageId = 376;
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
		// Post-decrement runs the body exactly total times, for example three times for a count of
		// 3, and not at all for zero or a negative count.
		while (total-- > 0) {
			SourceInfo si = new SourceInfo();
			si.setStationId(ib.readInt());
			si.setStationName(readString(ib));
			si.setCoordinateX(ib.readInt());
			si.setCoordinateY(ib.readInt());
			si.setStationRank(ib.readShort());
			si.setSoldierNum(ib.readInt());
			si.setLiegeName(readString(ib));
			si.setOutputNum(ib.readInt());
			si.setOutput(ib.readInt());
			si.setStationFaceId(ib.readShort());
			this.sourceInfoList.add(si);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);
		int total = 0;
		// A list set to null through the setter encodes as a count of zero with no items.
		if (this.sourceInfoList != null) {
			total = this.sourceInfoList.size();
		}
		ob.writeInt(total);

		for (int i = 0; i < total; i++) {
			SourceInfo stationInfo = this.sourceInfoList.get(i);

			ob.writeInt(stationInfo.getStationId());
			writeString(ob, stationInfo.getStationName());
			ob.writeInt(stationInfo.getCoordinateX());
			ob.writeInt(stationInfo.getCoordinateY());
			ob.writeShort(stationInfo.getStationRank());
			ob.writeInt(stationInfo.getSoldierNum());
			writeString(ob, stationInfo.getLiegeName());

			ob.writeInt(stationInfo.getOutputNum());
			ob.writeInt(stationInfo.getOutput());
			ob.writeShort(stationInfo.getStationFaceId());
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

	public List<SourceInfo> getSourceInfoList() {
		return sourceInfoList;
	}

	public void setSourceInfoList(List<SourceInfo> sourceInfoList) {
		this.sourceInfoList = sourceInfoList;
	}

}
