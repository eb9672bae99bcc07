/*
 * Message 616 lists war sciences: a count int, then for each entry an id short, name and memo
 * strings, a face id short, an open flag short and a remaining time int. decode appends one
 * WarScienceInfo per entry to the list made in the constructor. encode writes the list in index
 * order with the same field sequence.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.WarScienceInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class WarScienceListMessageResp extends AbstractMessage {
	
	private List<WarScienceInfo> warScienceInfoList;

	public WarScienceListMessageResp() {
		this.messageId = 616;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
		this.warScienceInfoList = new ArrayList<WarScienceInfo>();
	}

	@Override
	public void decode(ChannelBuffer okb) {
		int size = okb.readInt();
		// A count of zero or less adds nothing, and entries already in the list stay.
		for (; size > 0; size--) {
			WarScienceInfo info = new WarScienceInfo();
			info.setScienceId(okb.readShort());
			info.setScienceName(this.readString(okb));
			info.setMemo(this.readString(okb));
			info.setScienceFaceId(okb.readShort());
			info.setOpenFlag(okb.readShort());
			info.setLeftTime(okb.readInt());
			this.warScienceInfoList.add(info);
		}
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// A null list encodes as count 0 with no entries after it.
		int size = this.warScienceInfoList != null ? this.warScienceInfoList.size() : 0;
		otb.writeInt(size);
		for (int i = 0; i < size; i++) {
			WarScienceInfo info = this.warScienceInfoList.get(i);
			// Only openFlag and leftTime fall back to 0 when null; id, name, memo and face id are
			// written exactly as their getters return them.
			otb.writeShort(info.getScienceId());
			this.writeString(otb, info.getScienceName());
			this.writeString(otb, info.getMemo());
			otb.writeShort(info.getScienceFaceId());
			otb.writeShort(info.getOpenFlag() == null ? 0 : info.getOpenFlag());
			otb.writeInt(info.getLeftTime() == null ? 0 : info.getLeftTime());
		}
	}

	public List<WarScienceInfo> getWarScienceInfoList() {
		return warScienceInfoList;
	}

	public void setWarScienceInfoList(List<WarScienceInfo> warScienceInfoList) {
		this.warScienceInfoList = warScienceInfoList;
	}
	
}
