/*
 * Response message with id 691 that sends one GeneralInfo record, mapping each of its properties
 * to a fixed binary layout. The constructor creates an empty GeneralInfo so decode can call its
 * setters at once, and decode and encode walk the properties in the same order: id and name, the
 * army and thew counts, status and timing, experience and practise costs, then the block from
 * breakout to salary.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.GeneralInfo;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralInfoMessageResp extends AbstractMessage {

	private GeneralInfo generalInfo;

	public GeneralInfoMessageResp() {
		super();
		// If setGeneralInfo later replaces this with null, both decode and encode throw a
		// NullPointerException on their first call into it.
		this.generalInfo = new GeneralInfo();
		this.messageId = 691;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	/**
	 * Reads 21 ints, 5 shorts, one long and two strings, which is 84 + 10 + 8 = 102 bytes plus the
	 * strings. Limits come before current values here (armyLimit before armyNum, thewLimit before
	 * thewNum), the reverse of GeneralAttributeMessageResp, so a field list copied between the two
	 * classes has to be reordered.
	 */
	public void decode(ChannelBuffer ib) {
		this.generalInfo.setId(ib.readInt());
		this.generalInfo.setName(this.readString(ib));
		this.generalInfo.setSoldierType(ib.readShort());
		this.generalInfo.setRank(ib.readInt());
		this.generalInfo.setArmyLimit(ib.readInt());
		this.generalInfo.setArmyNum(ib.readInt());
		this.generalInfo.setThewLimit(ib.readInt());
		this.generalInfo.setThewNum(ib.readInt());
		this.generalInfo.setSoldier(this.readString(ib));
		this.generalInfo.setFightStatus(ib.readShort());
		// leftTime is the only 8-byte field in the layout.
		this.generalInfo.setLeftTime(ib.readLong());
		this.generalInfo.setGeneralFaceId(ib.readShort());
		this.generalInfo.setFgeneralFlag(ib.readShort());
		this.generalInfo.setExperience(ib.readInt());
		this.generalInfo.setExperienceLimit(ib.readInt());
		this.generalInfo.setPractiseExperience(ib.readInt());
		this.generalInfo.setPractiseNeedCoin(ib.readInt());
		this.generalInfo.setPractiseNeedGold(ib.readInt());
		this.generalInfo.setLoyalty(ib.readInt());
		this.generalInfo.setSoldierFaceId(ib.readShort());
		this.generalInfo.setBreakout(ib.readInt());
		this.generalInfo.setGrow(ib.readInt());
		this.generalInfo.setAssignableMark(ib.readInt());
		this.generalInfo.setPower(ib.readInt());
		this.generalInfo.setAttack(ib.readInt());
		this.generalInfo.setIntellect(ib.readInt());
		this.generalInfo.setDefence(ib.readInt());
		this.generalInfo.setCapacity(ib.readInt());
		this.generalInfo.setSalary(ib.readInt());

	}
	
	public void encode(ChannelBuffer ob) {
		
		// Mirrors decode's order exactly; every null number is sent as 0, including soldierFaceId,
		// which GeneralAttributeMessageResp sends as -1 when null.
		ob.writeInt(this.generalInfo.getId() == null ? 0 : this.generalInfo.getId());
		// The name and soldier strings are passed to writeString as they are, with no null default
		// applied here.
		this.writeString(ob, this.generalInfo.getName());
		ob.writeShort(this.generalInfo.getSoldierType() == null ? 0 : this.generalInfo.getSoldierType());
		ob.writeInt(this.generalInfo.getRank() == null ? 0 : this.generalInfo.getRank());
		ob.writeInt(this.generalInfo.getArmyLimit() == null ? 0 : this.generalInfo.getArmyLimit());
		ob.writeInt(this.generalInfo.getArmyNum() == null ? 0 : this.generalInfo.getArmyNum());
		ob.writeInt(this.generalInfo.getThewLimit() == null ? 0 : this.generalInfo.getThewLimit());
		ob.writeInt(this.generalInfo.getThewNum() == null ? 0 : this.generalInfo.getThewNum());
		this.writeString(ob, this.generalInfo.getSoldier());
		ob.writeShort(this.generalInfo.getFightStatus() == null ? 0 : this.generalInfo.getFightStatus());
		ob.writeLong(this.generalInfo.getLeftTime() == null ? 0 : this.generalInfo.getLeftTime());
		ob.writeShort(this.generalInfo.getGeneralFaceId() == null ? 0 : this.generalInfo.getGeneralFaceId());
		ob.writeShort(this.generalInfo.getFgeneralFlag() == null ? 0 : this.generalInfo.getFgeneralFlag());
		ob.writeInt(this.generalInfo.getExperience() == null ? 0 : this.generalInfo.getExperience());
		ob.writeInt(this.generalInfo.getExperienceLimit() == null ? 0 : this.generalInfo.getExperienceLimit());
		ob.writeInt(this.generalInfo.getPractiseExperience() == null ? 0 : this.generalInfo.getPractiseExperience());
		ob.writeInt(this.generalInfo.getPractiseNeedCoin() == null ? 0 : this.generalInfo.getPractiseNeedCoin());
		ob.writeInt(this.generalInfo.getPractiseNeedGold() == null ? 0 : this.generalInfo.getPractiseNeedGold());
		ob.writeInt(this.generalInfo.getLoyalty() == null ? 0 : this.generalInfo.getLoyalty());
		ob.writeShort(this.generalInfo.getSoldierFaceId() == null ? 0 : this.generalInfo.getSoldierFaceId());
		ob.writeInt(this.generalInfo.getBreakout() == null ? 0 : this.generalInfo.getBreakout());
		ob.writeInt(this.generalInfo.getGrow() == null ? 0 : this.generalInfo.getGrow());
		ob.writeInt(this.generalInfo.getAssignableMark() == null ? 0 : this.generalInfo.getAssignableMark());
		ob.writeInt(this.generalInfo.getPower() == null ? 0 : this.generalInfo.getPower());
		ob.writeInt(this.generalInfo.getAttack() == null ? 0 : this.generalInfo.getAttack());
		ob.writeInt(this.generalInfo.getIntellect() == null ? 0 : this.generalInfo.getIntellect());
		ob.writeInt(this.generalInfo.getDefence() == null ? 0 : this.generalInfo.getDefence());
		ob.writeInt(this.generalInfo.getCapacity() == null ? 0 : this.generalInfo.getCapacity());
		ob.writeInt(this.generalInfo.getSalary() == null ? 0 : this.generalInfo.getSalary());
	}

	/**
	 * Returns the held object itself, so changes made through it are what the next encode writes.
	 */
	public GeneralInfo getGeneralInfo() {
		return generalInfo;
	}

	public void setGeneralInfo(GeneralInfo generalInfo) {
		this.generalInfo = generalInfo;
	}
	
	
	
}
