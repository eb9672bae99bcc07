/*
 * Moves a manor's captive list as an int count followed by that many fixed-order records. Each
 * record is two ints, a name string, three ints and three shorts. decode appends to the held list,
 * and encode writes the list's current size as the count, so the count and the records always
 * agree on the way out.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CaptiveGeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 72: a manor's captive generals, as an int count and then the entries. A null list goes
 * out as count 0.
 */
public class CaptiveGeneralMessageResp extends AbstractMessage {

	/**
	 * Starts empty so decode can append at once; decode adds to whatever is already here, so
	 * decoding twice into one instance accumulates both sets of entries.
	 */
	private List<CaptiveGeneralInfo> captiveGeneralInfoList = new ArrayList<CaptiveGeneralInfo>();

	public CaptiveGeneralMessageResp() {
		super();
		messageId = 72;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int captiveNum = ib.readInt();
		// A count of zero or below reads no records; a count of 2, for example, runs the loop
		// twice and reads two records back to back.
		while(captiveNum > 0){
			captiveNum --;
			CaptiveGeneralInfo captiveGeneralInfo = new CaptiveGeneralInfo();
			captiveGeneralInfo.setCaptiveId(ib.readInt());
			captiveGeneralInfo.setGeneralId(ib.readInt());
			captiveGeneralInfo.setName(this.readString(ib));
			captiveGeneralInfo.setRank(ib.readInt());
			captiveGeneralInfo.setGrow(ib.readInt());
			captiveGeneralInfo.setLoyalty(ib.readInt());
			captiveGeneralInfo.setSoldierType(ib.readShort());
			captiveGeneralInfo.setSurrenderStatus(ib.readShort());
			captiveGeneralInfo.setGeneralFaceId(ib.readShort());
			captiveGeneralInfoList.add(captiveGeneralInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int captiveNum = 0;
		if(captiveGeneralInfoList != null){
			captiveNum = captiveGeneralInfoList.size();
		}
		ob.writeInt(captiveNum);
		// Loops over exactly the count just written, so the records always match the count the
		// receiver reads.
		for(int i = 0;i < captiveNum;i ++){
			CaptiveGeneralInfo captiveGeneralInfo = captiveGeneralInfoList.get(i);
			// Within a record, null numbers are sent as 0, while the name goes through writeString
			// unchanged.
			ob.writeInt(captiveGeneralInfo.getCaptiveId() == null ? 0 : captiveGeneralInfo.getCaptiveId());
			ob.writeInt(captiveGeneralInfo.getGeneralId() == null ? 0 : captiveGeneralInfo.getGeneralId());
			this.writeString(ob, captiveGeneralInfo.getName());
			ob.writeInt(captiveGeneralInfo.getRank() == null ? 0 : captiveGeneralInfo.getRank());
			ob.writeInt(captiveGeneralInfo.getGrow() == null ? 0 : captiveGeneralInfo.getGrow());
			ob.writeInt(captiveGeneralInfo.getLoyalty() == null ? 0 : captiveGeneralInfo.getLoyalty());
			ob.writeShort(captiveGeneralInfo.getSoldierType() == null ? 0 : captiveGeneralInfo.getSoldierType());
			ob.writeShort(captiveGeneralInfo.getSurrenderStatus() == null ? 0 : captiveGeneralInfo.getSurrenderStatus());
			ob.writeShort(captiveGeneralInfo.getGeneralFaceId() == null ? 0 : captiveGeneralInfo.getGeneralFaceId());
		}
	}

	public List<CaptiveGeneralInfo> getCaptiveGeneralInfoList() {
		return captiveGeneralInfoList;
	}

	public void setCaptiveGeneralInfoList(List<CaptiveGeneralInfo> captiveGeneralInfoList) {
		this.captiveGeneralInfoList = captiveGeneralInfoList;
	}

}
