/*
 * Message 290 that carries a list of situation entries as an int count followed by that many
 * fixed-order records. Each record holds a string content, a long remaining time, an int id, three
 * shorts, an int source manor id, a short march type and an int liege id. Decode appends to the
 * list already held in the field; encode writes the list size first.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.MilitarySituationInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军情列表查询返回消息 cmd:290
 * 
 */
public class MilitarySituationListMessageResp extends AbstractMessage {
	private List<MilitarySituationInfo> militarySituationInfoList = new ArrayList<MilitarySituationInfo>();

	public MilitarySituationListMessageResp() {
		messageId = 290;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Reads the count, then one record per iteration; a count of zero or less leaves the list
		// unchanged.
		int total = 0;
		total = ib.readInt();
		while (total > 0) {
			MilitarySituationInfo vo = new MilitarySituationInfo();
			vo.setContent(readString(ib));
			vo.setLeftTime(ib.readLong());
			vo.setId(ib.readInt());
			vo.setMarchWarn(ib.readShort());
			vo.setStatus(ib.readShort());
			vo.setActionStatus(ib.readShort());
			vo.setFromManorId(ib.readInt());
			vo.setMarchType(ib.readShort());
			/* 军情对应的联盟编号 */
			vo.setLiegeId(ib.readInt());
			
			militarySituationInfoList.add(vo);
			total--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int total = 0;
		MilitarySituationInfo vo = null;
		// A null list is sent as count 0 with no records.
		if (militarySituationInfoList != null) {
			total = militarySituationInfoList.size();
		}
		ob.writeInt(total);
		for (int i = 0; i < total; i++) {
			vo = militarySituationInfoList.get(i);
			writeString(ob, vo.getContent());
			ob.writeLong(vo.getLeftTime());
			ob.writeInt(vo.getId() == null ? 0 : vo.getId());
			// marchWarn and status have no null default, so every entry must carry both.
			ob.writeShort(vo.getMarchWarn());
			ob.writeShort(vo.getStatus());
			ob.writeShort(vo.getActionStatus() == null ? 0 : vo.getActionStatus());
			ob.writeInt(vo.getFromManorId() == null ? 0 : vo.getFromManorId());
			ob.writeShort(vo.getMarchType() == null ? 0 : vo.getMarchType());
			// A missing liege id goes out as -1 rather than 0, unlike the other nullable fields in
			// the record.
			ob.writeInt(vo.getLiegeId() == null ? -1 : vo.getLiegeId());
		}
	}

	public List<MilitarySituationInfo> getMilitarySituationInfoList() {
		return militarySituationInfoList;
	}

	public void setMilitarySituationInfoList(
			List<MilitarySituationInfo> militarySituationInfoList) {
		this.militarySituationInfoList = militarySituationInfoList;
	}
}
