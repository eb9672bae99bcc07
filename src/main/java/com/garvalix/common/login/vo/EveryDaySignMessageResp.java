/*
 * Reply with a sign state and a list of items: one byte for days, one for sign status, an int
 * count, then a short and an int per item. The constructor creates both holders, so decode can
 * fill them without null checks.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.login.po.EveryDaySignInfo;
import com.garvalix.common.login.po.ProInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class EveryDaySignMessageResp extends AbstractMessage {
	
	private EveryDaySignInfo everyDaySignInfo;
	
	private List<ProInfo> prolistInfos;

	public EveryDaySignMessageResp() {
		everyDaySignInfo = new EveryDaySignInfo();
		prolistInfos = new ArrayList<ProInfo>();
		this.messageId = 426;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		everyDaySignInfo.setDays(ib.readByte());
		everyDaySignInfo.setSignStatus(ib.readByte());
		// Decode appends to the existing list without clearing it, so decoding twice into one
		// instance doubles the items. A count of zero or less adds none.
		int total = ib.readInt();
		while (total > 0) {
			ProInfo proInfo = new ProInfo();
			proInfo.setProp_face(ib.readShort());
			proInfo.setProp_num(ib.readInt());
			prolistInfos.add(proInfo);
			total--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeByte(everyDaySignInfo.getDays());
		ob.writeByte(everyDaySignInfo.getSignStatus());
		// A null list is written as count 0. For example, two items take 1+1+4+2*(2+4) = 18 bytes
		// in total.
		int total = (prolistInfos != null) ? prolistInfos.size() : 0;
		ob.writeInt(total);
		for(int i=0;i<total;i++){
			ProInfo proInfo = prolistInfos.get(i);
			ob.writeShort(proInfo.getProp_face());
			ob.writeInt(proInfo.getProp_num());
		}
	}

	public EveryDaySignInfo getEveryDaySignInfo() {
		return everyDaySignInfo;
	}

	public void setEveryDaySignInfo(EveryDaySignInfo everyDaySignInfo) {
		this.everyDaySignInfo = everyDaySignInfo;
	}

	public List<ProInfo> getProlistInfos() {
		return prolistInfos;
	}

	public void setProlistInfos(List<ProInfo> prolistInfos) {
		this.prolistInfos = prolistInfos;
	}

}
