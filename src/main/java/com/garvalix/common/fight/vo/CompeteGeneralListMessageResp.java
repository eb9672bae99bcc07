/*
 * Returns a condition text and a list of generals, each general written as int id, string name,
 * short soldier type, int rank, int army count, short soldier id and short face id. decode reads
 * the fields in exactly the order encode writes them, so a change on one side must be matched on
 * the other.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.GeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 列表信息（军团竞技）
 * 
 * 
 */
public class CompeteGeneralListMessageResp extends AbstractMessage {

	private String generalCond;//条件描述
	private List<GeneralInfo> generalInfoList = new ArrayList<GeneralInfo>();

	public CompeteGeneralListMessageResp() {
		messageId = 646;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.generalCond = readString(ib);
		// Entries are added to the list created at construction, so a reused instance would keep
		// its earlier entries after another decode.
		int num = ib.readInt();
		for(int i=0; i<num; i++)
		{
			GeneralInfo generalInfo = new GeneralInfo();
			generalInfo.setId(ib.readInt());
			generalInfo.setName(readString(ib));
			generalInfo.setSoldierType(ib.readShort());
			generalInfo.setRank(ib.readInt());
			generalInfo.setArmyNum(ib.readInt());
			generalInfo.setSoldierId(ib.readShort());
			generalInfo.setGeneralFaceId(ib.readShort());
			generalInfoList.add(generalInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		writeString(ob, generalCond);
		// A null list is written as count 0, and the loop then writes nothing.
		int size = (generalInfoList!=null) ? generalInfoList.size() : 0;
		ob.writeInt(size);
		for(int i=0; i<size; i++)
		{
			GeneralInfo generalInfo = generalInfoList.get(i);
			ob.writeInt(generalInfo.getId());
			writeString(ob, generalInfo.getName());
			ob.writeShort(generalInfo.getSoldierType());
			ob.writeInt(generalInfo.getRank());
			// Army count, soldier id and face id fall back to 0 when null, while id, soldier type
			// and rank are unboxed directly and must be set.
			ob.writeInt(generalInfo.getArmyNum()==null?0:generalInfo.getArmyNum());
			ob.writeShort(generalInfo.getSoldierId()==null?0:generalInfo.getSoldierId());
			ob.writeShort(generalInfo.getGeneralFaceId()==null?0:generalInfo.getGeneralFaceId());
		}
	}

	public List<GeneralInfo> getGeneralInfoList() {
		return generalInfoList;
	}

	public void setGeneralInfoList(List<GeneralInfo> generalInfoList) {
		this.generalInfoList = generalInfoList;
	}

	public String getGeneralCond() {
		return generalCond;
	}

	public void setGeneralCond(String generalCond) {
		this.generalCond = generalCond;
	}

	
	
	
}
