/*
 * Carries a list of manor status entries as a count-prefixed sequence. encode writes an int count
 * and then each entry's fields, and decode reads the count and then the same fields back into the
 * list. Each entry is laid out as int statusId, a string through the inherited
 * writeString/readString, short propTypeId, int effectNum and int endTimeSecond, so both methods
 * must change together.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.ManorStatusInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  增加产量消息<br>
 */
public class IncreaseProductionMessageResp extends AbstractMessage {
	/**
	 * Starts as an empty list and decode appends to it, so decoding twice into one instance
	 * accumulates entries.
	 */
	private List<ManorStatusInfo> manorStatusInfoList = new ArrayList<ManorStatusInfo>();
	
	public IncreaseProductionMessageResp() {
		this.messageId = 456;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		int size = ib.readInt();
		// A count of zero or less reads no entries; a count of 2 builds two entries while size
		// drops from 2 to 0.
		while(size > 0){
			ManorStatusInfo manorStatusInfo = new ManorStatusInfo();
			manorStatusInfo.setStatusId(ib.readInt());
			manorStatusInfo.setStatusItemName(this.readString(ib));
			manorStatusInfo.setPropTypeId(ib.readShort());
			manorStatusInfo.setEffectNum(ib.readInt());
			manorStatusInfo.setEndTimeSecond(ib.readInt());
			manorStatusInfoList.add(manorStatusInfo);
			size--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null list encodes as count 0 with no entries, which decode reads back as an empty
		// list.
		int size = manorStatusInfoList != null ? manorStatusInfoList.size() : 0;
		ob.writeInt(size);
		for(int i = 0; i < size; i++){
			ManorStatusInfo manorStatusInfo = manorStatusInfoList.get(i);
			ob.writeInt(manorStatusInfo.getStatusId());
			this.writeString(ob, manorStatusInfo.getStatusItemName());
			// A null propTypeId or effectNum is written as 0, so a partly filled entry still
			// encodes.
			ob.writeShort(manorStatusInfo.getPropTypeId() != null ? manorStatusInfo.getPropTypeId() : 0);
			ob.writeInt(manorStatusInfo.getEffectNum() != null ? manorStatusInfo.getEffectNum() : 0);
			ob.writeInt(manorStatusInfo.getEndTimeSecond());
		}

	}

	public List<ManorStatusInfo> getManorStatusInfoList() {
		return manorStatusInfoList;
	}

	public void setManorStatusInfoList(List<ManorStatusInfo> manorStatusInfoList) {
		this.manorStatusInfoList = manorStatusInfoList;
	}

}
