/*
 * Message 116 carries a list of manor entries: a count int, then for each entry its id, name,
 * rank, x, y, city name and type. decode builds one ManorInfo per entry and appends it to the
 * list. encode walks the list in index order and writes the same fields in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.ManorInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class OtherManorListMessageResp extends AbstractMessage {
	private List<ManorInfo> manorInfoList;

	public OtherManorListMessageResp() {
		this.messageId = 116;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
		// The list starts empty so that decode can append to it straight away.
		this.manorInfoList = new ArrayList<ManorInfo>();
	}

	@Override
	public void decode(ChannelBuffer okb) {
		int size = okb.readInt();
		// Counts down from the received size, so a count of zero or less adds no entries. Entries
		// already in the list are kept.
		for (; size > 0; size--) {
			ManorInfo info = new ManorInfo();
			info.setManorId(okb.readInt());
			info.setManorName(this.readString(okb));
			info.setRank(okb.readShort());
			info.setCoordinateX(okb.readInt());
			info.setCoordinateY(okb.readInt());
			info.setCityName(this.readString(okb));
			info.setType(okb.readShort());
			this.manorInfoList.add(info);
		}
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// A null list is sent as count 0 with no entries after it.
		int size = this.manorInfoList != null ? this.manorInfoList.size() : 0;
		otb.writeInt(size);
		for (int i = 0; i < size; i++) {
			ManorInfo info = this.manorInfoList.get(i);
			// manorId and the two names are written without a null check, while rank, coordinates
			// and type fall back to 0 when null.
			otb.writeInt(info.getManorId()); 
			this.writeString(otb, info.getManorName());
			otb.writeShort(info.getRank() == null ? 0 : info.getRank());
			otb.writeInt(info.getCoordinateX() == null ? 0 : info.getCoordinateX());
			otb.writeInt(info.getCoordinateY() == null ? 0 : info.getCoordinateY());
			this.writeString(otb, info.getCityName());
			otb.writeShort(info.getType() == null ? 0 : info.getType());
		}
	}

	public List<ManorInfo> getManorInfoList() {
		return manorInfoList;
	}

	public void setManorInfoList(List<ManorInfo> manorInfoList) {
		this.manorInfoList = manorInfoList;
	}
	
}
