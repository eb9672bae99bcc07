/*
 * Returns a list of per-type soldier counts, encoded as a 4-byte count followed by a short type
 * and an int count for each entry. The constructor sets message id 0x000A and the inherited header
 * defaults.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.SoldierNumInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierNumMessageResp extends AbstractMessage{
	/**
	 * Initialized empty so decode can append directly; if set to null, encode sends count 0.
	 */
	private List<SoldierNumInfo> soldierNumInfollist = new ArrayList<SoldierNumInfo>();
	
	@Override
	public void decode(ChannelBuffer ib) {
		// Each entry is 6 bytes, so a count of 3 consumes 4 + 18 = 22 bytes; a count of zero or
		// below reads nothing more.
		int num = ib.readInt();
		while (num > 0) {
			SoldierNumInfo soldierNumInfo = new SoldierNumInfo();
			soldierNumInfo.setType(ib.readShort());
			soldierNumInfo.setSoldierNum(ib.readInt());
			soldierNumInfollist.add(soldierNumInfo);
			num--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int num = 0;
		if(soldierNumInfollist!=null){
			num = soldierNumInfollist.size();
		}
		ob.writeInt(num);
		for (int i=0;i<num;i++) {
			SoldierNumInfo soldierNumInfo = soldierNumInfollist.get(i);
			// Type and soldier number are unboxed as they are, so every entry needs both set.
			ob.writeShort(soldierNumInfo.getType());
			ob.writeInt(soldierNumInfo.getSoldierNum());
		}
		
	}
	
	
	public SoldierNumMessageResp() {
		super.messageId = 0x000A;
		super.sequenceId = 0;
		super.compress = 0;
		super.encryption = 0;
		super.version = 1;
	}

	public List<SoldierNumInfo> getSoldierNumInfollist() {
		return soldierNumInfollist;
	}

	public void setSoldierNumInfollist(List<SoldierNumInfo> soldierNumInfollist) {
		this.soldierNumInfollist = soldierNumInfollist;
	}
}
