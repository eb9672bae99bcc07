/*
 * Reply with message id 620 that carries a list of barrier entries, sent as an int count followed
 * by each entry's fields. encode and decode use the same field order (id, name, pass index,
 * status, situation id), so a change on one side must be made on the other too.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.BarrierInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取关卡列表回复消息
 * 
 * 
 */
public class BarrierListMessageResp extends AbstractMessage {
	private List<BarrierInfo> barrierInfoList = new ArrayList<BarrierInfo>();

	{
		// The header values are set in an instance initializer, so every new instance carries id
		// 620, including one built only to decode into.
		messageId = 620;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int size = ib.readInt();
		// A count of zero or less reads no entries, and each decoded entry is added to the list
		// the instance already holds.
		for (; size > 0; --size) {
			BarrierInfo barrierInfo = new BarrierInfo();
			barrierInfo.setBarrierId(ib.readInt());
			barrierInfo.setBarrierName(this.readString(ib));
			barrierInfo.setPassIndex(ib.readInt());
			barrierInfo.setStatus(ib.readShort());
			barrierInfo.setSituationId(ib.readInt());

			barrierInfoList.add(barrierInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int size = 0;
		if (barrierInfoList != null)
			size = barrierInfoList.size();
		ob.writeInt(size);
		for (int i = 0; i < size; ++i) {
			BarrierInfo barrierInfo = barrierInfoList.get(i);
			ob.writeInt(barrierInfo.getBarrierId());
			this.writeString(ob, barrierInfo.getBarrierName());
			// A null pass index or situation id is written as 0, so the reader gets 0 for either.
			ob.writeInt(barrierInfo.getPassIndex() == null ? 0 : barrierInfo.getPassIndex());
			ob.writeShort(barrierInfo.getStatus());
			ob.writeInt(barrierInfo.getSituationId()==null?0:barrierInfo.getSituationId());
		}
	}

	public List<BarrierInfo> getBarrierInfoList() {
		return barrierInfoList;
	}

	public void setBarrierInfoList(List<BarrierInfo> barrierInfoList) {
		this.barrierInfoList = barrierInfoList;
	}


}
