package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团当前成员贡献查询响应
 */
public class CorpsContributionQueryMessageResp extends AbstractMessage {
	private Integer corpsId; // 军团id

	private Short corpsRank; // 当前等级

	private Integer coinNum; // 当前金币数

	private Integer coinNumLimit; // 晋升下一等级限定的金币数

	private Integer membersLimit; // 当前等级限定的人数

	private Integer nextMembersLimit; // 晋升限定的下一等级的人数

	private Integer soldierMakeRate; // 军队建造军团加成，万分比

	private Integer nextSoldierMakeRate; // 晋升限定的下一等级的军队建造军团加成，万分比

	private Integer buildingCreateRate; // 建筑建造军团加成，万分比

	private Integer nextBuildingCreateRate; // 晋升限定的下一等级的建筑建造军团加成，万分比

	private Integer marchSpeedRate; // 军队行军军团加成，万分比

	private Integer nextMarchSpeedRate; // 晋升限定的下一等级的军队行军军团加成，万分比

	/**
	 * Response id 586 answers request 585. All rate fields are in units of 1/10000, so 1500 means
	 * a 15% bonus.
	 */
	public CorpsContributionQueryMessageResp() {
		this.messageId = 586;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The wire order is corpsId, then a short rank, then coinNum and membersLimit, then
		// coinNumLimit. This is not the field declaration order, where coinNumLimit comes before
		// membersLimit.
		this.corpsId = ib.readInt();
		this.corpsRank = ib.readShort();
		this.coinNum = ib.readInt();
		// membersLimit is read before coinNumLimit. encode must keep this same order, or the two
		// limits end up swapped on the other side.
		this.membersLimit = ib.readInt();
		this.coinNumLimit = ib.readInt();
		this.nextMembersLimit = ib.readInt();
		// The three bonus pairs follow, each as the current rate and then the next-level rate:
		// soldier make, building create, and march speed.
		this.soldierMakeRate = ib.readInt();
		this.nextSoldierMakeRate = ib.readInt();
		this.buildingCreateRate = ib.readInt();
		this.nextBuildingCreateRate = ib.readInt();
		this.marchSpeedRate = ib.readInt();
		this.nextMarchSpeedRate = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Every field defaults to 0 when null, so an unset limit or rate arrives as 0 rather than
		// as a missing value.
		ob.writeInt(this.corpsId == null ? 0 : this.corpsId);
		// corpsRank is written as a 2-byte short. It is the only field in this message that is not
		// a 4-byte int.
		ob.writeShort(this.corpsRank == null ? 0 : this.corpsRank);
		ob.writeInt(this.coinNum == null ? 0 : this.coinNum);
		ob.writeInt(this.membersLimit == null ? 0 : this.membersLimit);
		ob.writeInt(this.coinNumLimit == null ? 0 : this.coinNumLimit);
		ob.writeInt(this.nextMembersLimit == null ? 0 : this.nextMembersLimit);
		ob.writeInt(this.soldierMakeRate == null ? 0 : this.soldierMakeRate);
		ob.writeInt(this.nextSoldierMakeRate == null ? 0 : this.nextSoldierMakeRate);
		ob.writeInt(this.buildingCreateRate == null ? 0 : this.buildingCreateRate);
		ob.writeInt(this.nextBuildingCreateRate == null ? 0 : this.nextBuildingCreateRate);
		ob.writeInt(this.marchSpeedRate == null ? 0 : this.marchSpeedRate);
		ob.writeInt(this.nextMarchSpeedRate == null ? 0 : this.nextMarchSpeedRate);
	}

	/**
	 * @return the corpsId
	 */
	public Integer getCorpsId() {
		return corpsId;
	}

	/**
	 * @param corpsId
	 *            the corpsId to set
	 */
	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	/**
	 * @return the corpsRank
	 */
	public Short getCorpsRank() {
		return corpsRank;
	}

	/**
	 * @param corpsRank
	 *            the corpsRank to set
	 */
	public void setCorpsRank(Short corpsRank) {
		this.corpsRank = corpsRank;
	}

	/**
	 * @return the coinNum
	 */
	public Integer getCoinNum() {
		return coinNum;
	}

	/**
	 * @param coinNum
	 *            the coinNum to set
	 */
	public void setCoinNum(Integer coinNum) {
		this.coinNum = coinNum;
	}

	/**
	 * @return the coinNumLimit
	 */
	public Integer getCoinNumLimit() {
		return coinNumLimit;
	}

	/**
	 * @param coinNumLimit
	 *            the coinNumLimit to set
	 */
	public void setCoinNumLimit(Integer coinNumLimit) {
		this.coinNumLimit = coinNumLimit;
	}

	/**
	 * @return the membersLimit
	 */
	public Integer getMembersLimit() {
		return membersLimit;
	}

	/**
	 * @param membersLimit
	 *            the membersLimit to set
	 */
	public void setMembersLimit(Integer membersLimit) {
		this.membersLimit = membersLimit;
	}

	/**
	 * @return the nextMembersLimit
	 */
	public Integer getNextMembersLimit() {
		return nextMembersLimit;
	}

	/**
	 * @param nextMembersLimit
	 *            the nextMembersLimit to set
	 */
	public void setNextMembersLimit(Integer nextMembersLimit) {
		this.nextMembersLimit = nextMembersLimit;
	}

	/**
	 * @return the soldierMakeRate
	 */
	public Integer getSoldierMakeRate() {
		return soldierMakeRate;
	}

	/**
	 * @param soldierMakeRate
	 *            the soldierMakeRate to set
	 */
	public void setSoldierMakeRate(Integer soldierMakeRate) {
		this.soldierMakeRate = soldierMakeRate;
	}

	/**
	 * @return the nextSoldierMakeRate
	 */
	public Integer getNextSoldierMakeRate() {
		return nextSoldierMakeRate;
	}

	/**
	 * @param nextSoldierMakeRate
	 *            the nextSoldierMakeRate to set
	 */
	public void setNextSoldierMakeRate(Integer nextSoldierMakeRate) {
		this.nextSoldierMakeRate = nextSoldierMakeRate;
	}

	/**
	 * @return the buildingCreateRate
	 */
	public Integer getBuildingCreateRate() {
		return buildingCreateRate;
	}

	/**
	 * @param buildingCreateRate
	 *            the buildingCreateRate to set
	 */
	public void setBuildingCreateRate(Integer buildingCreateRate) {
		this.buildingCreateRate = buildingCreateRate;
	}

	/**
	 * @return the nextBuildingCreateRate
	 */
	public Integer getNextBuildingCreateRate() {
		return nextBuildingCreateRate;
	}

	/**
	 * @param nextBuildingCreateRate
	 *            the nextBuildingCreateRate to set
	 */
	public void setNextBuildingCreateRate(Integer nextBuildingCreateRate) {
		this.nextBuildingCreateRate = nextBuildingCreateRate;
	}

	/**
	 * @return the marchSpeedRate
	 */
	public Integer getMarchSpeedRate() {
		return marchSpeedRate;
	}

	/**
	 * @param marchSpeedRate
	 *            the marchSpeedRate to set
	 */
	public void setMarchSpeedRate(Integer marchSpeedRate) {
		this.marchSpeedRate = marchSpeedRate;
	}

	/**
	 * @return the nextMarchSpeedRate
	 */
	public Integer getNextMarchSpeedRate() {
		return nextMarchSpeedRate;
	}

	/**
	 * @param nextMarchSpeedRate
	 *            the nextMarchSpeedRate to set
	 */
	public void setNextMarchSpeedRate(Integer nextMarchSpeedRate) {
		this.nextMarchSpeedRate = nextMarchSpeedRate;
	}
}
