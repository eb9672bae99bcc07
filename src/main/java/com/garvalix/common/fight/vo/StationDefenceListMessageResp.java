/*
 * Returns the defenders of a station as a count-prefixed list of StationDefenceInfo records. Each
 * record is a general name string, an int rank, a soldier name string, an int soldier count, and
 * two shorts for soldier type and general face id. decode and encode follow that order exactly.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.country.po.StationDefenceInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 请求查询玩家辖区所有据点当前的防守情况响应MessageCode:352
 */
@SuppressWarnings("serial")
public class StationDefenceListMessageResp extends AbstractMessage {

	/**
	 * Initialised so decode can append without a null check; a null list set through the setter
	 * encodes as an empty list.
	 */
	private List<StationDefenceInfo> stationDefenceInfos= new ArrayList<StationDefenceInfo> ();

	public StationDefenceListMessageResp() {
		messageId = 352;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int total = ib.readInt();
		// Runs the body once per announced record, so a count of 2 reads two records and zero
		// reads none.
		while (total-- > 0) {
			StationDefenceInfo  stationDefenceInfo  = new StationDefenceInfo();
			stationDefenceInfo.setGeneralName(readString(ib));
			stationDefenceInfo.setGeneralRank(ib.readInt());
			stationDefenceInfo.setSoldierName(readString(ib));
			stationDefenceInfo.setSoldierNum(ib.readInt());
			stationDefenceInfo.setSoldierType(ib.readShort());
			stationDefenceInfo.setGeneralFaceId(ib.readShort());
			this.stationDefenceInfos.add(stationDefenceInfo);
		}

	}

	@Override
	public void encode(ChannelBuffer ob) {
		int total = 0;
		if (stationDefenceInfos != null) {
			total = stationDefenceInfos.size();
		}
		ob.writeInt(total);
		for (int i = 0; i < total; i++) {
			StationDefenceInfo stationDefenceInfo = stationDefenceInfos.get(i);
			writeString(ob, stationDefenceInfo.getGeneralName());
			ob.writeInt(stationDefenceInfo.getGeneralRank());
			writeString(ob, stationDefenceInfo.getSoldierName());
			ob.writeInt(stationDefenceInfo.getSoldierNum());
			// Soldier type has no null fallback, unlike the face id below, so it must be set on
			// every record.
			ob.writeShort(stationDefenceInfo.getSoldierType());
			// 无武将头像时写-1
			ob.writeShort(stationDefenceInfo.getGeneralFaceId() == null ? -1 : stationDefenceInfo.getGeneralFaceId());
		}

	}

	public List<StationDefenceInfo> getStationDefenceInfos() {
		return stationDefenceInfos;
	}

	public void setStationDefenceInfos(List<StationDefenceInfo> stationDefenceInfos) {
		this.stationDefenceInfos = stationDefenceInfos;
	}
	

}
