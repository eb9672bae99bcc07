/*
 * Wire message 622, numbered one above BarrierDetailMessageReq's 621, returning a barrier's target
 * name, description, a general count and one entry per general. Strings go through the readString
 * and writeString helpers inherited from AbstractMessage, and both directions use the same field
 * order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.BarrierGeneralInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class BarrierDetailMessageResp extends AbstractMessage
{
	private String							targetName;
	private String							desc;
	/**
	 * generalNum is sent as its own int, separate from the list-length count written after it, and
	 * nothing here keeps the two equal.
	 */
	private Integer							generalNum;
	private List<BarrierGeneralInfo>		barrierGeneralInfoList	= new ArrayList<BarrierGeneralInfo>();

	public BarrierDetailMessageResp()
	{
		super();
		messageId = 622;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * Each entry is an int id, a string name, a short soldier id, an int soldier count and a short
	 * fight flag, read in exactly the order encode writes them.
	 */
	public void decode(ChannelBuffer ib) {
			this.targetName = readString(ib);
		this.desc = readString(ib);
		this.generalNum = ib.readInt();
		int num = ib.readInt();
		// Entries are appended to the list already held, and a zero or negative count adds none.
		while (num-- > 0)
		{
			BarrierGeneralInfo temp = new BarrierGeneralInfo();
			temp.setGeneralId(ib.readInt());
			temp.setGeneralName(readString(ib));
			temp.setSoldierId(ib.readShort());
			temp.setSoldierNum(ib.readInt());
			temp.setFightFlag(ib.readShort());
			this.barrierGeneralInfoList.add(temp);
		}
	}
	public void encode(ChannelBuffer ob)
	{
		writeString(ob, targetName);
		writeString(ob, desc);
		ob.writeInt(generalNum);
		// A null list is written as count 0 with no entries.
		int num = barrierGeneralInfoList != null ? barrierGeneralInfoList.size() : 0;

		ob.writeInt(num);
		for (int i = 0; i < num; i++)
		{
			BarrierGeneralInfo temp = barrierGeneralInfoList.get(i);
			ob.writeInt(temp.getGeneralId());
		    writeString(ob,temp.getGeneralName());
		    // Only the soldier id falls back to 0 when null; the other entry fields are written as
		    // they are.
		    ob.writeShort(temp.getSoldierId() == null ? 0 : temp.getSoldierId());	    
		    ob.writeInt(temp.getSoldierNum());
			ob.writeShort(temp.getFightFlag());
		}
	}
	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public List<BarrierGeneralInfo> getBarrierGeneralInfoList() {
		return barrierGeneralInfoList;
	}

	public void setBarrierGeneralInfoList(
			List<BarrierGeneralInfo> barrierGeneralInfoList) {
		this.barrierGeneralInfoList = barrierGeneralInfoList;
	}

	public Integer getGeneralNum() {
		return generalNum;
	}

	public void setGeneralNum(Integer generalNum) {
		this.generalNum = generalNum;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
