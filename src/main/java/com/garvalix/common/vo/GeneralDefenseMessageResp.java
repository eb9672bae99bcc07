/*
 * Response message with id 28 that carries a count-prefixed list of ManorDefenseInfo records.
 * decode reads the count and then builds one record per loop pass, appending it to the list;
 * encode writes the list size and then each record in the same order: name string, short, int,
 * short, int, short.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.ManorDefenseInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralDefenseMessageResp extends AbstractMessage {
	
	/**
	 * Public and created up front so decode can append without a null check; decode adds to
	 * whatever is already there, so decoding twice into one instance concatenates both lists.
	 */
	public List<ManorDefenseInfo> manorDefenseInfoList = new ArrayList<ManorDefenseInfo>();

	public GeneralDefenseMessageResp() {
		super();
		this.messageId = 28;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		int count = ib.readInt();
		// A zero or negative count reads no records.
		while(count > 0) {
			ManorDefenseInfo manorDefenseInfo = new ManorDefenseInfo();
			manorDefenseInfo.setName(this.readString(ib));
			manorDefenseInfo.setSoldierType(ib.readShort());
			manorDefenseInfo.setRank(ib.readInt());
			manorDefenseInfo.setGeneralFaceId(ib.readShort());
			manorDefenseInfo.setSoldierNum(ib.readInt());
			manorDefenseInfo.setSoldierNameId(ib.readShort());
			
			this.manorDefenseInfoList.add(manorDefenseInfo);
			count--;
		}
	}

	public void encode(ChannelBuffer ob) {
		
		int count = 0;
		
		// A null list, possible after setManorDefenseInfoList(null), is sent as a count of 0 with
		// no records following.
		if(this.manorDefenseInfoList != null){
			count = this.manorDefenseInfoList.size();
		}	
		
		ob.writeInt(count);
		
		for (int i=0;i<count;i++){
			ManorDefenseInfo manorDefenseInfo = this.manorDefenseInfoList.get(i);
			this.writeString(ob, manorDefenseInfo.getName());
			// soldierType and rank are unboxed without defaults, so every entry must have them
			// set; the three fields after them fall back to 0 when null.
			ob.writeShort(manorDefenseInfo.getSoldierType());
			ob.writeInt(manorDefenseInfo.getRank());
			ob.writeShort(manorDefenseInfo.getGeneralFaceId()== null ? 0 : manorDefenseInfo.getGeneralFaceId());
			ob.writeInt(manorDefenseInfo.getSoldierNum()== null ? 0 : manorDefenseInfo.getSoldierNum());
			ob.writeShort(manorDefenseInfo.getSoldierNameId()== null ? 0 : manorDefenseInfo.getSoldierNameId());
		}
	}

	public List<ManorDefenseInfo> getManorDefenseInfoList() {
		return manorDefenseInfoList;
	}

	public void setManorDefenseInfoList(
			List<ManorDefenseInfo> manorDefenseInfoList) {
		this.manorDefenseInfoList = manorDefenseInfoList;
	}
	
}
