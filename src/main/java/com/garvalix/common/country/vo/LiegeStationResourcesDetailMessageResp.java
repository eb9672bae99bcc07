/*
 * Response message 444 describing a station and the generals stationed there. The body starts with
 * a fixed header taken from the detail object: face and rank as shorts, type as a byte, remaining
 * output and output as ints. Two counted lists of general entries follow, and both share one
 * layout: id int, name string, rank short, soldier count int, soldier type byte. decode fills the
 * detail object and then both lists in that order, and encode writes them back in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.LiegeStationResourcesDetailInfo;
import com.garvalix.common.country.po.LiegeStationResourcesGeneralInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 驻扎玩家资源信息
 */
public class LiegeStationResourcesDetailMessageResp extends AbstractMessage {

	/**
	 * Created up front so decode can call its setters directly; it must not be null when decode or
	 * encode runs, since both call into it without a check.
	 */
	private LiegeStationResourcesDetailInfo liegeStationResourcesDetailInfo = new LiegeStationResourcesDetailInfo();
	/**
	 * First general list, written and read straight after the station header.
	 */
	private List<LiegeStationResourcesGeneralInfo> liegeStationResourcesGeneralInfoList = new ArrayList<LiegeStationResourcesGeneralInfo>();
	/**
	 * Second general list, with the same entry layout as the first. It follows the first list's
	 * entries on the wire, so a reader must consume the first list fully before reading this
	 * list's count.
	 */
	private List<LiegeStationResourcesGeneralInfo> liegeStationResourcesGGeneralInfoList = new ArrayList<LiegeStationResourcesGeneralInfo>();

	@Override
	public void decode(ChannelBuffer ib) {
		// Header widths are 2 + 2 + 1 + 4 + 4 = 13 bytes before the first list count.
		liegeStationResourcesDetailInfo.setStation_face(ib.readShort());
		liegeStationResourcesDetailInfo.setStation_rank(ib.readShort());
		liegeStationResourcesDetailInfo.setStation_type(ib.readByte());
		liegeStationResourcesDetailInfo.setRemainOutNum(ib.readInt());
		liegeStationResourcesDetailInfo.setOutput(ib.readInt());
		// Count of the first list. A count of 0 or less reads nothing and moves straight on to the
		// second count. With one entry in each list, the frame is 13 header bytes, then 4 + (11
		// bytes plus the name) for the first list, and the same again for the second.
		Integer reportCount = ib.readInt();
		while (reportCount > 0) {
			LiegeStationResourcesGeneralInfo liegeStationResourcesGeneralInfo = new LiegeStationResourcesGeneralInfo();
			liegeStationResourcesGeneralInfo.setGeneral_id(ib.readInt());
			liegeStationResourcesGeneralInfo.setGeneral_name(readString(ib));
			liegeStationResourcesGeneralInfo.setGeneral_rank(ib.readShort());
			liegeStationResourcesGeneralInfo.setSoldier_num(ib.readInt());
			liegeStationResourcesGeneralInfo.setSoldier_type(ib.readByte());
			// Both lists are appended to and never cleared, so a second decode on the same object
			// adds to the earlier entries.
			liegeStationResourcesGeneralInfoList.add(liegeStationResourcesGeneralInfo);
			reportCount--;
		}

		// reportCount is reused for the second list; it is read fresh here rather than carried
		// over from the first loop, which always ends at 0 or below.
		reportCount = ib.readInt();
		while (reportCount > 0) {
			LiegeStationResourcesGeneralInfo liegeStationResourcesGeneralInfo = new LiegeStationResourcesGeneralInfo();
			liegeStationResourcesGeneralInfo.setGeneral_id(ib.readInt());
			liegeStationResourcesGeneralInfo.setGeneral_name(readString(ib));
			liegeStationResourcesGeneralInfo.setGeneral_rank(ib.readShort());
			liegeStationResourcesGeneralInfo.setSoldier_num(ib.readInt());
			liegeStationResourcesGeneralInfo.setSoldier_type(ib.readByte());
			liegeStationResourcesGGeneralInfoList.add(liegeStationResourcesGeneralInfo);
			reportCount--;
		}

	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The header values are written with no null fallback; the null checks below guard only
		// the two lists.
		ob.writeShort(liegeStationResourcesDetailInfo.getStation_face());
		ob.writeShort(liegeStationResourcesDetailInfo.getStation_rank());
		ob.writeByte(liegeStationResourcesDetailInfo.getStation_type());
		ob.writeInt(liegeStationResourcesDetailInfo.getRemainOutNum());
		ob.writeInt(liegeStationResourcesDetailInfo.getOutput());
		int count = 0;
		if (liegeStationResourcesGeneralInfoList != null) {
			count = liegeStationResourcesGeneralInfoList.size();
		}
		ob.writeInt(count);
		for (int i = 0; i < count; i++) {
			LiegeStationResourcesGeneralInfo liegeStationResourcesGeneralInfo = liegeStationResourcesGeneralInfoList.get(i);
			ob.writeInt(liegeStationResourcesGeneralInfo.getGeneral_id());
			writeString(ob, liegeStationResourcesGeneralInfo.getGeneral_name());
			ob.writeShort(liegeStationResourcesGeneralInfo.getGeneral_rank());
			ob.writeInt(liegeStationResourcesGeneralInfo.getSoldier_num());
			ob.writeByte(liegeStationResourcesGeneralInfo.getSoldier_type());
		}

		// count is reset to 0 first so that a null second list is sent as 0, not as the first
		// list's size.
		count = 0;
		if (liegeStationResourcesGGeneralInfoList != null) {
			count = liegeStationResourcesGGeneralInfoList.size();
		}
		ob.writeInt(count);
		for (int i = 0; i < count; i++) {
			LiegeStationResourcesGeneralInfo liegeStationResourcesGeneralInfo = liegeStationResourcesGGeneralInfoList.get(i);
			ob.writeInt(liegeStationResourcesGeneralInfo.getGeneral_id());
			writeString(ob, liegeStationResourcesGeneralInfo.getGeneral_name());
			ob.writeShort(liegeStationResourcesGeneralInfo.getGeneral_rank());
			ob.writeInt(liegeStationResourcesGeneralInfo.getSoldier_num());
			ob.writeByte(liegeStationResourcesGeneralInfo.getSoldier_type());
		}

	}

	public LiegeStationResourcesDetailMessageResp() {
		messageId = 444;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public LiegeStationResourcesDetailInfo getLiegeStationResourcesDetailInfo() {
		return liegeStationResourcesDetailInfo;
	}

	public void setLiegeStationResourcesDetailInfo(LiegeStationResourcesDetailInfo liegeStationResourcesDetailInfo) {
		this.liegeStationResourcesDetailInfo = liegeStationResourcesDetailInfo;
	}

	public List<LiegeStationResourcesGeneralInfo> getLiegeStationResourcesGeneralInfoList() {
		return liegeStationResourcesGeneralInfoList;
	}

	public void setLiegeStationResourcesGeneralInfoList(List<LiegeStationResourcesGeneralInfo> liegeStationResourcesGeneralInfoList) {
		this.liegeStationResourcesGeneralInfoList = liegeStationResourcesGeneralInfoList;
	}

	public List<LiegeStationResourcesGeneralInfo> getLiegeStationResourcesGGeneralInfoList() {
		return liegeStationResourcesGGeneralInfoList;
	}

	public void setLiegeStationResourcesGGeneralInfoList(List<LiegeStationResourcesGeneralInfo> liegeStationResourcesGGeneralInfoList) {
		this.liegeStationResourcesGGeneralInfoList = liegeStationResourcesGGeneralInfoList;
	}

}
