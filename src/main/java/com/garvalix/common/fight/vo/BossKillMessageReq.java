/*
 * Request with message id 678 that sends liege, manor and boss ids followed by a list of general
 * ids; its reply, BossKillMessageResp, uses 679. On the wire it is three ints, an int count, then
 * one int per general, and decode wraps each id it reads in a new GeneralIdInfo. Both methods must
 * keep this order, since nothing on the wire labels the fields.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * boss战斗请求消息
 * 
 * 
 */
public class BossKillMessageReq extends AbstractMessage {
	private Integer liegeId;

	private Integer manorId;

	private Integer bossId;

	private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();

	{
		messageId = 678;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		manorId = ib.readInt();
		bossId = ib.readInt();
		// A count of zero or less adds no generals.
		int size = ib.readInt();
		for (; size > 0; --size) {
			GeneralIdInfo generalIdInfo = new GeneralIdInfo();
			generalIdInfo.setGeneralId(ib.readInt());
			generalIdInfoList.add(generalIdInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(manorId);
		ob.writeInt(bossId);
		int size = 0;
		// A null list is encoded as count 0; two generals give count 2 and then two ints, 24 bytes
		// in all.
		if (generalIdInfoList != null)
			size = generalIdInfoList.size();
		ob.writeInt(size);
		for (int i = 0; i < size; ++i) {
			GeneralIdInfo generalIdInfo = generalIdInfoList.get(i);
			ob.writeInt(generalIdInfo.getGeneralId());
		}
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Integer getBossId() {
		return bossId;
	}

	public void setBossId(Integer bossId) {
		this.bossId = bossId;
	}

	public List<GeneralIdInfo> getGeneralIdInfoList() {
		return generalIdInfoList;
	}

	public void setGeneralIdInfoList(List<GeneralIdInfo> generalIdInfoList) {
		this.generalIdInfoList = generalIdInfoList;
	}

}
