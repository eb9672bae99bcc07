/*
 * Carries a count-prefixed list of FightGeneralInfo entries. Each entry is sent as general name,
 * soldier name, five ints (start and end soldier number, start and end thew number, experience)
 * and a status string. decode and encode walk the entry fields in this one order, so adding or
 * moving a field means changing both methods.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.mail.po.FightGeneralInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightGeneralInfoMessageResp extends AbstractMessage{
	/**
	 * decode appends into this list, so decoding twice into one instance keeps the earlier
	 * entries.
	 */
	private List<FightGeneralInfo> fightGeneralInfoList=new ArrayList<FightGeneralInfo>();
	
	public FightGeneralInfoMessageResp(){
		this.messageId=0x14c;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		// A count of 0 or below leaves the list unchanged. A count of 2 reads two full eight-field
		// entries back to back.
		int size=ib.readInt();
		FightGeneralInfo fightGeneralInfo;
		while(size>0){
			fightGeneralInfo=new FightGeneralInfo();
			fightGeneralInfo.setGeneralName(this.readString(ib));
			fightGeneralInfo.setSoldierName(this.readString(ib));
			fightGeneralInfo.setStartSoldierNum(ib.readInt());
			fightGeneralInfo.setEndSoldierNum(ib.readInt());
			fightGeneralInfo.setStartThewNum(ib.readInt());
			fightGeneralInfo.setEndThewNum(ib.readInt());
			fightGeneralInfo.setExperience(ib.readInt());
			fightGeneralInfo.setStatus(this.readString(ib));
			fightGeneralInfoList.add(fightGeneralInfo);
			size--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null list is written as count 0, and the loop below then writes nothing.
		int size=0;
		if(fightGeneralInfoList!=null){
			size=fightGeneralInfoList.size();
		}
		ob.writeInt(size);
		FightGeneralInfo fightGeneralInfo;
		for(int i=0;i<size;i++){
			fightGeneralInfo=fightGeneralInfoList.get(i);
			this.writeString(ob, fightGeneralInfo.getGeneralName());
			this.writeString(ob, fightGeneralInfo.getSoldierName());
			// Null numeric fields go out as 0, and after decode they come back as 0, not null.
			ob.writeInt(fightGeneralInfo.getStartSoldierNum() == null ? 0 : fightGeneralInfo.getStartSoldierNum());
			ob.writeInt(fightGeneralInfo.getEndSoldierNum() == null ? 0 : fightGeneralInfo.getEndSoldierNum());
			ob.writeInt(fightGeneralInfo.getStartThewNum() == null ? 0 : fightGeneralInfo.getStartThewNum());
			ob.writeInt(fightGeneralInfo.getEndThewNum() == null ? 0 : fightGeneralInfo.getEndThewNum());
			ob.writeInt(fightGeneralInfo.getExperience() == null ? 0 : fightGeneralInfo.getExperience());
			this.writeString(ob, fightGeneralInfo.getStatus());
		}
	}

	public List<FightGeneralInfo> getFightGeneralInfoList() {
		return fightGeneralInfoList;
	}

	public void setFightGeneralInfoList(List<FightGeneralInfo> fightGeneralInfoList) {
		this.fightGeneralInfoList = fightGeneralInfoList;
	}

}
