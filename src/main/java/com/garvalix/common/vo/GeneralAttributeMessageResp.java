/*
 * Carries a general's attribute block as a message with id 26, translating between its nullable
 * fields and a fixed-order binary layout on a Netty ChannelBuffer. decode reads each field
 * straight from the buffer in declaration order, and encode writes the same fields in the same
 * order, so the two must stay aligned field by field or every later value shifts. The only
 * variable-length part is the soldier string, handled by the readString and writeString helpers
 * inherited from AbstractMessage. The remaining members are plain getters and setters that hold
 * whatever decode or a caller stored.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralAttributeMessageResp extends AbstractMessage {


	private Integer breakout;
	private Integer grow;
	private Integer assignableMark;
	private Integer power;
	private Integer attack;
	private Integer intellect;
	private Integer defence;
	private Integer capacity;
	private Integer salary;
	private Short fightStatus;
	private Integer armyNum;
	private Integer armyLimit;
	private Integer experience;
	private Integer experienceLimit;
	private Integer thewNum;
	private Integer thewLimit;
	private Short capacityFlag;
	private String soldier;
	private Integer soldierNum;
	private Integer practiseExperience;
	private Integer practiseNeedCoin;
	private Integer practiseNeedGold;
	private Integer loyalty;
	private Short soldierFaceId;
	
	
	

	/**
	 * Fills the inherited header fields with message id 26, sequence 0, compress and encryption
	 * flags 0 and version 1; a caller needing another sequence id has to set it after
	 * construction.
	 */
	public GeneralAttributeMessageResp() {
		super();
		this.messageId = 26;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Consumes twenty 4-byte ints, three 2-byte shorts and one string in a fixed order, which is
	 * 80 + 6 = 86 bytes plus whatever the string takes; if fewer bytes are readable, the Netty
	 * read methods throw partway through, leaving the earlier fields already assigned.
	 */
	public void decode(ChannelBuffer ib) {
		this.breakout = ib.readInt();
		this.grow = ib.readInt();
		this.assignableMark = ib.readInt();
		this.power = ib.readInt();
		this.attack = ib.readInt();
		this.intellect = ib.readInt();
		this.defence = ib.readInt();
		this.capacity = ib.readInt();
		this.salary = ib.readInt();
		// fightStatus is a 2-byte short on the wire, between salary and armyNum; reading it as an
		// int would shift every later field by two bytes.
		this.fightStatus = ib.readShort();
		this.armyNum = ib.readInt();
		this.armyLimit = ib.readInt();
		this.experience = ib.readInt();
		this.experienceLimit = ib.readInt();
		this.thewNum = ib.readInt();
		this.thewLimit = ib.readInt();
		this.capacityFlag = ib.readShort();
		// The soldier string sits in the middle of the layout, so the fields after it line up only
		// if readString consumes exactly what writeString produced.
		this.soldier = this.readString(ib);
		this.soldierNum = ib.readInt();
		this.practiseExperience = ib.readInt();
		this.practiseNeedCoin = ib.readInt();
		this.practiseNeedGold = ib.readInt();
		this.loyalty = ib.readInt();
		this.soldierFaceId = ib.readShort();
	}

	/**
	 * Writes in the same order as decode; any null numeric field goes out as 0, so a receiver
	 * cannot tell an unset value from a real zero.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.breakout == null ? 0 : this.breakout);
		ob.writeInt(this.grow == null ? 0 : this.grow);
		ob.writeInt(this.assignableMark == null ? 0 : this.assignableMark);
		ob.writeInt(this.power == null ? 0 : this.power);
		ob.writeInt(this.attack == null ? 0 : this.attack);
		ob.writeInt(this.intellect == null ? 0 : this.intellect);
		ob.writeInt(this.defence == null ? 0 : this.defence);
		ob.writeInt(this.capacity == null ? 0 : this.capacity);
		ob.writeInt(this.salary == null ? 0 : this.salary);
		ob.writeShort(this.fightStatus == null ? 0 : this.fightStatus);
		ob.writeInt(this.armyNum == null ? 0 : this.armyNum);
		ob.writeInt(this.armyLimit == null ? 0 : this.armyLimit);
		ob.writeInt(this.experience == null ? 0 : this.experience);
		ob.writeInt(this.experienceLimit == null ? 0 : this.experienceLimit);
		ob.writeInt(this.thewNum == null ? 0 : this.thewNum);
		ob.writeInt(this.thewLimit == null ? 0 : this.thewLimit);
		ob.writeShort(this.capacityFlag == null ? 0 : this.capacityFlag);
		this.writeString(ob, this.soldier);
		ob.writeInt(this.soldierNum == null ? 0 : this.soldierNum);
		ob.writeInt(this.practiseExperience == null ? 0 : this.practiseExperience);
		ob.writeInt(this.practiseNeedCoin == null ? 0 : this.practiseNeedCoin);
		ob.writeInt(this.practiseNeedGold == null ? 0 : this.practiseNeedGold);
		ob.writeInt(this.loyalty == null ? 0 : this.loyalty);
		// soldierFaceId is the one field whose null default is -1 rather than 0; decode does not
		// map it back, so a null passed through encode and then decode arrives as -1.
		ob.writeShort(this.soldierFaceId == null ? -1 : this.soldierFaceId);
	}
	public String getSoldier() {
		return soldier;
	}

	public void setSoldier(String soldier) {
		this.soldier = soldier;
	}

	public Integer getBreakout() {
		return breakout;
	}

	public void setBreakout(Integer breakout) {
		this.breakout = breakout;
	}

	public Integer getGrow() {
		return grow;
	}

	public void setGrow(Integer grow) {
		this.grow = grow;
	}

	public Integer getAssignableMark() {
		return assignableMark;
	}

	public void setAssignableMark(Integer assignableMark) {
		this.assignableMark = assignableMark;
	}

	public Integer getPower() {
		return power;
	}

	public void setPower(Integer power) {
		this.power = power;
	}

	public Integer getAttack() {
		return attack;
	}

	public void setAttack(Integer attack) {
		this.attack = attack;
	}

	public Integer getIntellect() {
		return intellect;
	}

	public void setIntellect(Integer intellect) {
		this.intellect = intellect;
	}

	public Integer getDefence() {
		return defence;
	}

	public void setDefence(Integer defence) {
		this.defence = defence;
	}

	public Integer getCapacity() {
		return capacity;
	}

	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}

	public Integer getSalary() {
		return salary;
	}

	public void setSalary(Integer salary) {
		this.salary = salary;
	}

	public Short getFightStatus() {
		return fightStatus;
	}

	public void setFightStatus(Short fightStatus) {
		this.fightStatus = fightStatus;
	}

	public Integer getArmyNum() {
		return armyNum;
	}

	public void setArmyNum(Integer armyNum) {
		this.armyNum = armyNum;
	}

	public Integer getArmyLimit() {
		return armyLimit;
	}

	public void setArmyLimit(Integer armyLimit) {
		this.armyLimit = armyLimit;
	}

	public Integer getExperience() {
		return experience;
	}

	public void setExperience(Integer experience) {
		this.experience = experience;
	}

	public Integer getExperienceLimit() {
		return experienceLimit;
	}

	public void setExperienceLimit(Integer experienceLimit) {
		this.experienceLimit = experienceLimit;
	}

	public Integer getThewNum() {
		return thewNum;
	}

	public void setThewNum(Integer thewNum) {
		this.thewNum = thewNum;
	}

	public Integer getThewLimit() {
		return thewLimit;
	}

	public void setThewLimit(Integer thewLimit) {
		this.thewLimit = thewLimit;
	}

	public Short getCapacityFlag() {
		return capacityFlag;
	}

	public void setCapacityFlag(Short capacityFlag) {
		this.capacityFlag = capacityFlag;
	}

	public Integer getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}

	public Integer getPractiseExperience() {
		return practiseExperience;
	}

	public void setPractiseExperience(Integer practiseExperience) {
		this.practiseExperience = practiseExperience;
	}

	public Integer getPractiseNeedCoin() {
		return practiseNeedCoin;
	}

	public void setPractiseNeedCoin(Integer practiseNeedCoin) {
		this.practiseNeedCoin = practiseNeedCoin;
	}

	public Integer getPractiseNeedGold() {
		return practiseNeedGold;
	}

	public void setPractiseNeedGold(Integer practiseNeedGold) {
		this.practiseNeedGold = practiseNeedGold;
	}

	public Integer getLoyalty() {
		return loyalty;
	}

	public void setLoyalty(Integer loyalty) {
		this.loyalty = loyalty;
	}

	public Short getSoldierFaceId() {
		return soldierFaceId;
	}

	public void setSoldierFaceId(Short soldierFaceId) {
		this.soldierFaceId = soldierFaceId;
	}

	
	

}
