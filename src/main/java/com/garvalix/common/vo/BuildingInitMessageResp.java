/*
 * Converts response 44 between a list of BuildingInfo records and a ChannelBuffer. Each record is
 * a fixed run of ints, shorts and one name string. decode builds new records from the buffer and
 * encode writes the list's records field by field, so both must keep the same order. The record
 * layout is the same one BuildingMessageResp uses for response 6.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.BuildingInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 44: every building of the map, as an int count and then the entries. A null
 * list goes out as count 0.
 */
public class BuildingInitMessageResp extends AbstractMessage {

	/**
	 * The list starts empty so decode can add to it directly, but setBuildingInfoList may set it
	 * to null.
	 */
	private List<BuildingInfo> buildingInfoList = new ArrayList<BuildingInfo>();

	public BuildingInitMessageResp() {
		super();
		messageId = 44;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// A count of zero or less yields no records.
		int buildingNum = ib.readInt();
		while(buildingNum > 0){
			buildingNum --;
			BuildingInfo buildingInfo = new BuildingInfo();
			// Each record takes 28 fixed bytes, four ints and six shorts, plus the encoded name.
			buildingInfo.setId(ib.readInt());
			// The name is the only variable-length field, and it is read with readString so that
			// the fields after it line up.
			buildingInfo.setBuildName(this.readString(ib));
			buildingInfo.setBusyType(ib.readShort());
			buildingInfo.setBuildingRank(ib.readShort());
			buildingInfo.setLeftTimes(ib.readInt());
			buildingInfo.setManorNo(ib.readShort());
			buildingInfo.setBuildingId(ib.readShort());
			buildingInfo.setTotalTimes(ib.readInt());
			buildingInfo.setQueueId(ib.readInt());
			buildingInfo.setQueueType(ib.readShort());
			buildingInfo.setBuildingFaceId(ib.readShort());
			// Records are appended to the existing list, so decoding twice into one object keeps
			// the first batch.
			buildingInfoList.add(buildingInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int buildingNum = 0;
		if(buildingInfoList != null){
			buildingNum = buildingInfoList.size();
		}
		ob.writeInt(buildingNum);
		// The count written equals the number of records that follow; for example, 2 records write
		// count 2 and then two 28-byte records, each with its name.
		for(int i = 0;i < buildingNum;i ++){
			BuildingInfo buildingInfo = buildingInfoList.get(i);
			// Null numeric fields are written as 0.
			ob.writeInt(buildingInfo.getId() == null ? 0 : buildingInfo.getId());
			this.writeString(ob, buildingInfo.getBuildName());
			ob.writeShort(buildingInfo.getBusyType() == null ? 0 : buildingInfo.getBusyType());
			ob.writeShort(buildingInfo.getBuildingRank() == null ? 0 : buildingInfo.getBuildingRank());
			ob.writeInt(buildingInfo.getLeftTimes() == null ? 0 : buildingInfo.getLeftTimes());
			ob.writeShort(buildingInfo.getManorNo() == null ? 0 : buildingInfo.getManorNo());
			ob.writeShort(buildingInfo.getBuildingId() == null ? 0 : buildingInfo.getBuildingId());
			ob.writeInt(buildingInfo.getTotalTimes() == null ? 0 : buildingInfo.getTotalTimes());
			ob.writeInt(buildingInfo.getQueueId() == null ? 0 : buildingInfo.getQueueId());
			ob.writeShort(buildingInfo.getQueueType() == null ? 0 : buildingInfo.getQueueType());
			ob.writeShort(buildingInfo.getBuildingFaceId() == null ? 0 : buildingInfo.getBuildingFaceId());
		}
	}

	public List<BuildingInfo> getBuildingInfoList() {
		return buildingInfoList;
	}

	public void setBuildingInfoList(List<BuildingInfo> buildingInfoList) {
		this.buildingInfoList = buildingInfoList;
	}

}
