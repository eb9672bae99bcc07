/*
 * Reply listing status entries for a liege. decode reads a 4-byte count and then, for each entry,
 * an int id, a string name, a short, and two ints into a LiegeStatusInfo. encode writes the count
 * and the same fields in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.LiegeStatusInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:省份属性buff信息
 */
public class LiegeStatusMessageResp extends AbstractMessage {

	/**
	 * Starts empty so an unfilled reply encodes as zero entries. decode adds to this list without
	 * clearing it.
	 */
	private List<LiegeStatusInfo> liegeStatusInfoList = new ArrayList<LiegeStatusInfo>();

	public LiegeStatusMessageResp() {
		this.messageId = 84;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int size1 = ib.readInt();
		// The loop counts down from the received count, so a zero or negative count leaves the
		// list unchanged.
		while (size1 > 0) {
			LiegeStatusInfo liegeStatusInfo1 = new LiegeStatusInfo();
			liegeStatusInfo1.setStatusId(ib.readInt());
			liegeStatusInfo1.setStatusItemName(readString(ib));
			liegeStatusInfo1.setPropTypeId(ib.readShort());
			liegeStatusInfo1.setEffectNum(ib.readInt());
			liegeStatusInfo1.setEndTimeSecond(ib.readInt());
			liegeStatusInfoList.add(liegeStatusInfo1);
			size1--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int size1 = 0;
		if (liegeStatusInfoList != null)
			size1 = liegeStatusInfoList.size();
		ob.writeInt(size1);
		for (int l = 0; l < size1; l++) {
			LiegeStatusInfo liegeStatusInfo1 = liegeStatusInfoList.get(l);
			ob.writeInt(liegeStatusInfo1.getStatusId());
			writeString(ob, liegeStatusInfo1.getStatusItemName());
			// A null propTypeId or effectNum is sent as 0, so after a round trip those fields read
			// back as 0, not null. statusId and endTimeSecond have no default and must be set.
			ob.writeShort(liegeStatusInfo1.getPropTypeId() != null ? liegeStatusInfo1.getPropTypeId() : 0);
			ob.writeInt(liegeStatusInfo1.getEffectNum() != null ? liegeStatusInfo1.getEffectNum() : 0);
			ob.writeInt(liegeStatusInfo1.getEndTimeSecond());
		}
	}

	public List<LiegeStatusInfo> getLiegeStatusInfoList() {
		return liegeStatusInfoList;
	}

	public void setLiegeStatusInfoList(List<LiegeStatusInfo> liegeStatusInfoList) {
		this.liegeStatusInfoList = liegeStatusInfoList;
	}
}
