/*
 * Response with message id 12 listing soldier entries as a 4-byte count followed by that many
 * variable-length records. Each record holds a string, two ints and a short, and decode consumes
 * them in the same order encode produces them. The string is handled by the base class's
 * readString and writeString, so record size depends on that encoding.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.SchoolSoldierInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SchoolSoldierMessageResp extends AbstractMessage {

	/**
	 * Public and created non-null; decode appends to this list without clearing it first.
	 */
	public List<SchoolSoldierInfo> schoolSoldierInfoList = new ArrayList<SchoolSoldierInfo>();

	public SchoolSoldierMessageResp() {
		messageId = 12;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {

		// A count of zero or less leaves the list unchanged and reads only these 4 bytes.
		int numItem = ib.readInt();
		while (numItem > 0) {
			SchoolSoldierInfo schoolSoldierInfo = new SchoolSoldierInfo();
			schoolSoldierInfo.setSoldier(readString(ib));
			schoolSoldierInfo.setSoldierNum(ib.readInt());
			schoolSoldierInfo.setSoldierId(ib.readInt());
			schoolSoldierInfo.setSoldierFaceId(ib.readShort());
			schoolSoldierInfoList.add(schoolSoldierInfo);
			numItem--;
		}
	}

	public void encode(ChannelBuffer ob) {

		int len = 0;
		// A null list is encoded as count 0, so the receiver sees an empty list.
		if (schoolSoldierInfoList != null) {
			len = schoolSoldierInfoList.size();
		}
		ob.writeInt(len);
		for (int i = 0; i < len; i++) {
			SchoolSoldierInfo schoolSoldierInfo = schoolSoldierInfoList.get(i);
			writeString(ob, schoolSoldierInfo.getSoldier());
			// soldierNum and soldierId are auto-unboxed with no fallback, so they must be set on
			// every entry before encoding.
			ob.writeInt(schoolSoldierInfo.getSoldierNum());
			ob.writeInt(schoolSoldierInfo.getSoldierId());
			// A missing face id is sent as -1.
			ob.writeShort(schoolSoldierInfo.getSoldierFaceId() == null ? (short) -1
					: schoolSoldierInfo.getSoldierFaceId());
		}

	}

	public List<SchoolSoldierInfo> getSchoolSoldierInfoList() {
		return schoolSoldierInfoList;
	}

	public void setSchoolSoldierInfoList(
			List<SchoolSoldierInfo> schoolSoldierInfoList) {
		this.schoolSoldierInfoList = schoolSoldierInfoList;
	}

}
