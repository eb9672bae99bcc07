/*
 * Returns a list of soldier type records, 20 bytes each after a 4-byte count. Each record holds
 * four ints (need coin, need food, used population, need time) and two shorts (rank limit, face
 * id). decode and encode share that field order. The constructor sets message id 0x0022 with the
 * other inherited header values.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.SoldierTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierTypeMessageResp extends AbstractMessage{

	private List<SoldierTypeInfo> soldierTypeList = new ArrayList<SoldierTypeInfo>();

	@Override
	public void decode(ChannelBuffer ib) {
		// A count of 5 consumes 4 + 5 × 20 = 104 bytes; a count of zero or below reads no records.
		int num = ib.readInt();
		while (num > 0) {
			SoldierTypeInfo soldierTypeInfo = new SoldierTypeInfo();
			soldierTypeInfo.setNeedCoin(ib.readInt());
			soldierTypeInfo.setNeedFood(ib.readInt());
			soldierTypeInfo.setUsedPopulation(ib.readInt());
			soldierTypeInfo.setNeedTime(ib.readInt());
			soldierTypeInfo.setSoldierRankLimit(ib.readShort());
			soldierTypeInfo.setSoldierFaceId(ib.readShort());
			this.soldierTypeList.add(soldierTypeInfo);
			num--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int num = 0;
		// Only the list itself is null-checked; every field of each record is unboxed directly and
		// must be set.
		if(soldierTypeList!=null){
			num = soldierTypeList.size();
		}
		ob.writeInt(num);
		for (int i=0;i<num;i++) {
			SoldierTypeInfo soldierTypeInfo = soldierTypeList.get(i);
			ob.writeInt(soldierTypeInfo.getNeedCoin());
			ob.writeInt(soldierTypeInfo.getNeedFood());
			ob.writeInt(soldierTypeInfo.getUsedPopulation());
			ob.writeInt(soldierTypeInfo.getNeedTime());
			ob.writeShort(soldierTypeInfo.getSoldierRankLimit());
			ob.writeShort(soldierTypeInfo.getSoldierFaceId());
		}
		
	}
	
	
	public SoldierTypeMessageResp() {
		super.messageId = 0x0022;
		super.sequenceId = 0;
		super.compress = 0;
		super.encryption = 0;
		super.version = 1;
	}

	public List<SoldierTypeInfo> getSoldierTypeList() {
		return soldierTypeList;
	}

	public void setSoldierTypeList(List<SoldierTypeInfo> soldierTypeList) {
		this.soldierTypeList = soldierTypeList;
	}
	
}
