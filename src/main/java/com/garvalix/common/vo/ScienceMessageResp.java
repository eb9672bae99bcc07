/*
 * Response with message id 36 listing science entries. The body is a 4-byte count followed by that
 * many variable-length records, because each record holds three strings besides its fixed ints and
 * shorts. decode reads the eleven fields of a record in exactly encode's order, so adding or
 * moving a field must be done on both sides at once.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.ScienceInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class ScienceMessageResp extends AbstractMessage {

	private List<ScienceInfo> scienceInfoList;

	public ScienceMessageResp() {
		// Starts empty; decode appends to this list rather than replacing it.
		scienceInfoList = new ArrayList<ScienceInfo>();
		messageId = 36;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		// A count of zero or less leaves the list untouched after reading only these 4 bytes.
		int numItem = ib.readInt();
		while (numItem > 0) {
			ScienceInfo science = new ScienceInfo();
			science.setScienceId(ib.readShort());
			science.setScience(readString(ib));
			science.setScienceRank(ib.readShort());
			science.setBusyType(ib.readShort());
			science.setLeftTime(ib.readInt());
			science.setManorId(ib.readInt());
			science.setManorName(readString(ib));
			science.setMemo(readString(ib));
			science.setRate(ib.readInt());
			science.setNextRate(ib.readInt());
			science.setScienceFaceId(ib.readShort());
			scienceInfoList.add(science);
			numItem--;
		}

	}

	public void encode(ChannelBuffer ob) {
		int scienceInfoListLen = 0;
		// A null list goes out as count 0, which decodes as an empty list.
		if (scienceInfoList != null) {
			scienceInfoListLen = scienceInfoList.size();
		}
		ob.writeInt(scienceInfoListLen);
		for (int i = 0; i < scienceInfoListLen; i++) {
			ScienceInfo science = scienceInfoList.get(i);
			// scienceId, scienceRank, busyType and leftTime are unboxed with no fallback, so they
			// must be non-null on every entry.
			ob.writeShort(science.getScienceId());
			writeString(ob, science.getScience());
			ob.writeShort(science.getScienceRank());
			ob.writeShort(science.getBusyType());
			ob.writeInt(science.getLeftTime());
			// A missing manor id is sent as -1, unlike rate and nextRate below, which fall back to
			// 0.
			ob.writeInt(science.getManorId() == null ? -1 : science
					.getManorId());
			writeString(ob, science.getManorName());
			writeString(ob, science.getMemo());
			ob.writeInt(science.getRate() == null ? 0 : science.getRate());
			ob.writeInt(science.getNextRate() == null ? 0 : science
					.getNextRate());
			// A missing face id is sent as -1, the same fallback the soldier responses use.
			ob.writeShort(science.getScienceFaceId() == null ? (short) -1
					: science.getScienceFaceId());
		}

	}

	public List<ScienceInfo> getScienceInfoList() {
		return scienceInfoList;
	}

	public void setScienceInfoList(List<ScienceInfo> scienceInfoList) {
		this.scienceInfoList = scienceInfoList;
	}

}
