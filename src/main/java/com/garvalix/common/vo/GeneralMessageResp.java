/*
 * Carries a list of general records as message 8, each record a fixed run of fields behind a
 * leading int count. encode walks the list and writes every record's fields in one set order,
 * writing 0 for any null number. decode reads that same layout back and appends one new
 * GeneralInfo per record. The buffer holds no field tags, so the read order in decode and the
 * write order in encode must stay identical, or every later field shifts. Strings go through the
 * readString and writeString inherited from AbstractMessage.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.GeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralMessageResp extends AbstractMessage {

	/**
	 * Starts empty so decode can append to it directly; decode adds to whatever is already here,
	 * so decoding into a used instance keeps the old records too.
	 */
	private List<GeneralInfo> generalInfoList = new ArrayList<GeneralInfo>();

	/**
	 * Sets the inherited header fields: message id 8, sequence 0, compress and encryption 0,
	 * version 1.
	 */
	public GeneralMessageResp() {
		super();
		messageId = 8;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// A count of 0 or below leaves the list unchanged, since the loop only runs while the
		// count is positive.
		int generalNum = ib.readInt();
		while(generalNum > 0){
			generalNum --;
			GeneralInfo generalInfo = new GeneralInfo();
			// Fields are read in the order encode writes them: id, name, soldier type, then the
			// army and thew pairs, and so on down to server name.
			generalInfo.setId(ib.readInt());
			generalInfo.setName(this.readString(ib));
			generalInfo.setSoldierType(ib.readShort());
			generalInfo.setRank(ib.readInt());
			generalInfo.setArmyLimit(ib.readInt());
			generalInfo.setArmyNum(ib.readInt());
			generalInfo.setThewLimit(ib.readInt());
			generalInfo.setThewNum(ib.readInt());
			generalInfo.setSoldier(this.readString(ib));
			generalInfo.setFightStatus(ib.readShort());
			// The only 8-byte field in the record; all others are 4-byte ints, 2-byte shorts or
			// strings.
			generalInfo.setLeftTime(ib.readLong());
			generalInfo.setGeneralFaceId(ib.readShort());
			generalInfo.setFgeneralFlag(ib.readShort());
			generalInfo.setExperience(ib.readInt());
			generalInfo.setExperienceLimit(ib.readInt());
			generalInfo.setPractiseExperience(ib.readInt());
			generalInfo.setPractiseNeedCoin(ib.readInt());
			generalInfo.setPractiseNeedGold(ib.readInt());
			generalInfo.setLoyalty(ib.readInt());
			generalInfo.setSoldierFaceId(ib.readShort());
			generalInfo.setBreakout(ib.readInt());
			generalInfo.setGrow(ib.readInt());
			generalInfo.setAssignableMark(ib.readInt());
			generalInfo.setPower(ib.readInt());
			generalInfo.setAttack(ib.readInt());
			generalInfo.setIntellect(ib.readInt());
			generalInfo.setDefence(ib.readInt());
			generalInfo.setCapacity(ib.readInt());
			generalInfo.setSalary(ib.readInt());
			generalInfo.setServerName(this.readString(ib));
			generalInfoList.add(generalInfo);
		}
		
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null list is sent as count 0 with no records, which the decoder turns into no
		// additions.
		int generalNum = 0;
		if(generalInfoList != null){
			generalNum = generalInfoList.size();
		}
		ob.writeInt(generalNum);
		for(int i = 0;i < generalNum;i ++){
			GeneralInfo generalInfo = generalInfoList.get(i);
			// Null numbers go out as 0, so after a round trip a null cannot be told apart from
			// zero.
			ob.writeInt(generalInfo.getId() == null ? 0 : generalInfo.getId());
			this.writeString(ob, generalInfo.getName());
			ob.writeShort(generalInfo.getSoldierType() == null ? 0 : generalInfo.getSoldierType());
			ob.writeInt(generalInfo.getRank() == null ? 0 : generalInfo.getRank());
			ob.writeInt(generalInfo.getArmyLimit() == null ? 0 : generalInfo.getArmyLimit());
			ob.writeInt(generalInfo.getArmyNum() == null ? 0 : generalInfo.getArmyNum());
			ob.writeInt(generalInfo.getThewLimit() == null ? 0 : generalInfo.getThewLimit());
			ob.writeInt(generalInfo.getThewNum() == null ? 0 : generalInfo.getThewNum());
			this.writeString(ob, generalInfo.getSoldier());
			ob.writeShort(generalInfo.getFightStatus() == null ? 0 : generalInfo.getFightStatus());
			ob.writeLong(generalInfo.getLeftTime() == null ? 0 : generalInfo.getLeftTime());
			ob.writeShort(generalInfo.getGeneralFaceId() == null ? 0 : generalInfo.getGeneralFaceId());
			ob.writeShort(generalInfo.getFgeneralFlag() == null ? 0 : generalInfo.getFgeneralFlag());
			ob.writeInt(generalInfo.getExperience() == null ? 0 : generalInfo.getExperience());
			ob.writeInt(generalInfo.getExperienceLimit() == null ? 0 : generalInfo.getExperienceLimit());
			ob.writeInt(generalInfo.getPractiseExperience() == null ? 0 : generalInfo.getPractiseExperience());
			ob.writeInt(generalInfo.getPractiseNeedCoin() == null ? 0 : generalInfo.getPractiseNeedCoin());
			ob.writeInt(generalInfo.getPractiseNeedGold() == null ? 0 : generalInfo.getPractiseNeedGold());
			ob.writeInt(generalInfo.getLoyalty() == null ? 0 : generalInfo.getLoyalty());
			ob.writeShort(generalInfo.getSoldierFaceId() == null ? 0 : generalInfo.getSoldierFaceId());
			ob.writeInt(generalInfo.getBreakout() == null ? 0 : generalInfo.getBreakout());
			ob.writeInt(generalInfo.getGrow() == null ? 0 : generalInfo.getGrow());
			ob.writeInt(generalInfo.getAssignableMark() == null ? 0 : generalInfo.getAssignableMark());
			ob.writeInt(generalInfo.getPower() == null ? 0 : generalInfo.getPower());
			ob.writeInt(generalInfo.getAttack() == null ? 0 : generalInfo.getAttack());
			ob.writeInt(generalInfo.getIntellect() == null ? 0 : generalInfo.getIntellect());
			ob.writeInt(generalInfo.getDefence() == null ? 0 : generalInfo.getDefence());
			ob.writeInt(generalInfo.getCapacity() == null ? 0 : generalInfo.getCapacity());
			ob.writeInt(generalInfo.getSalary() == null ? 0 : generalInfo.getSalary());
			this.writeString(ob, generalInfo.getServerName());
		}
	}

	public List<GeneralInfo> getGeneralInfoList() {
		return generalInfoList;
	}

	/**
	 * decode appends to this list, so it must not be null when decode runs.
	 */
	public void setGeneralInfoList(List<GeneralInfo> generalInfoList) {
		this.generalInfoList = generalInfoList;
	}

}
