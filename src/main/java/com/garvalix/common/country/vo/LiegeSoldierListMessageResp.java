/*
 * Response message 206 carrying a list of soldier entries. The list is sent as a 4-byte entry
 * count followed by each entry's name string and 4-byte number. decode rebuilds the list from that
 * layout and encode writes it back in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.SoldierInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 诸侯兵牌接口
 */
public class LiegeSoldierListMessageResp extends AbstractMessage {

	/**
	 * Starts empty so decode can append to it directly. decode never clears it, so decoding twice
	 * into one object joins the two sets of entries.
	 */
	private List<SoldierInfo> soldierInfoList = new ArrayList<SoldierInfo>();

	@Override
	public void decode(ChannelBuffer ib) {
		// The loop runs once per counted entry; a count of 0 or below reads no entries.
		Integer reportCount = ib.readInt();
		while (reportCount > 0) {
			SoldierInfo soldierInfo = new SoldierInfo();
			soldierInfo.setSoldierName(readString(ib));
			soldierInfo.setSoldierNum(ib.readInt());
			soldierInfoList.add(soldierInfo);
			reportCount--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null list is sent as count 0 with no entries, which decodes back to an empty list.
		int count = 0;
		if (soldierInfoList != null) {
			count = soldierInfoList.size();
		}
		ob.writeInt(count);
		for (int i = 0; i < count; i++) {
			SoldierInfo soldierInfo = soldierInfoList.get(i);
			writeString(ob, soldierInfo.getSoldierName());
			ob.writeInt(soldierInfo.getSoldierNum());
		}
	}

	public LiegeSoldierListMessageResp() {
		messageId = 206;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public List<SoldierInfo> getSoldierInfoList() {
		return soldierInfoList;
	}

	public void setSoldierInfoList(List<SoldierInfo> soldierInfoList) {
		this.soldierInfoList = soldierInfoList;
	}

}
