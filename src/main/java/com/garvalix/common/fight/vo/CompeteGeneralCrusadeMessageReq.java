/*
 * Sends the generals to show as a short, then an int, then a count-prefixed run of general ids.
 * decode and encode keep this same order, which puts the short first, unlike the challenge request
 * where the int comes first; swapping the two reads would misread both fields.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 武将亮将（军团竞技）
 * 
 * 
 */
public class CompeteGeneralCrusadeMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Short type;//亮将类型
	private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();//亮将武将信息

	public CompeteGeneralCrusadeMessageReq() {
		messageId = 647;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		type = ib.readShort();
		liegeId = ib.readInt();
		// Entries are appended to the list created at construction, so decode expects a fresh
		// instance; two ids read a count of 2 and then two ints, 4 + 2×4 = 12 bytes for the list.
		int num = ib.readInt();
		for(int i=0; i<num; i++)
		{
			GeneralIdInfo generalIdInfo = new GeneralIdInfo();
			generalIdInfo.setGeneralId(ib.readInt());
			generalIdInfoList.add(generalIdInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeShort(type);
		ob.writeInt(liegeId);
		// A null list is written as count 0, and the loop then writes nothing.
		int size = (generalIdInfoList!=null) ? generalIdInfoList.size() : 0;
		ob.writeInt(size);
		for(int i=0; i<size; i++)
		{
			GeneralIdInfo generalIdInfo = generalIdInfoList.get(i);
			ob.writeInt(generalIdInfo.getGeneralId());
		}
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public List<GeneralIdInfo> getGeneralIdInfoList() {
		return generalIdInfoList;
	}

	public void setGeneralIdInfoList(List<GeneralIdInfo> generalIdInfoList) {
		this.generalIdInfoList = generalIdInfoList;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	
}
