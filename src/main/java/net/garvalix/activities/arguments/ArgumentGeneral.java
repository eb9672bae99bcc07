/*
 * Bundles a general's profile into a Parcel. It carries the general's identity and texts, training
 * costs and experience, three ability scores and assignable points, plus loyalty, status,
 * remaining time, face, growth, rank, profession and breakout. It also carries the serving soldier
 * type with its current and maximum troop counts. writeToParcel lays out the twenty-two fields in
 * the order they are declared, and CREATOR.createFromParcel reads that same order back through the
 * setters. The getters and setters are not grouped in that order, so the parcel layout comes from
 * the fields and the two parcel methods.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

public class ArgumentGeneral implements Parcelable {
	int generalId;// 武将id
	String generalInfoText;// 武将简介 --对应生平
	String xiulianText;// 修炼所需文本 --对应战法
	String generalName; // 武将名称
	int practiseNeedCoin;// 历练需要金钱
	int practiseExperience;// 历练提升的经验
	int practiseNeedGold;// 历练需要钻石
	int power;// 武力能力
	int intellect;// 智力能力
	int capacity;// 统帅能力
	int assignableMark;// 分配点数
	int loyalty; // 忠诚度
	int status;// 状态
	/**
	 * leftTime is the only long in the class. A long takes 8 bytes in a parcel against 4 for an
	 * int, so it must be written with writeLong and read with readLong, or every later field is
	 * misread.
	 */
	long leftTime;// 剩余时间
	int faceId;// 头像Id
	int grow;// 成长
	int rank;// 阶级
	String profession;// 兵种
	int breakout;// 突破
	/**
	 * Soldier, soldierNum and soldierNumLimmit are the last three values in the parcel, after
	 * breakout.
	 */
	String Soldier;//服役兵种
	int soldierNum;//服役兵种的兵数
	int soldierNumLimmit;//服役兵种的最大兵数
	
	
	public String getSoldier() {
		return Soldier;
	}

	public void setSoldier(String soldier) {
		// The parameter is lower-case and the field is capitalized, so the assignment needs no
		// this qualifier.
		Soldier = soldier;
	}
	public int getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(int soldierNum) {
		this.soldierNum = soldierNum;
	}
	public int getSoldierNumLimmit() {
		return soldierNumLimmit;
	}

	public void setSoldierNumLimmit(int soldierNumLimmit) {
		this.soldierNumLimmit = soldierNumLimmit;
	}

	public int getAssignableMark() {
		return assignableMark;
	}

	public void setAssignableMark(int assignableMark) {
		this.assignableMark = assignableMark;
	}

	public int getPower() {
		return power;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getGrow() {
		return grow;
	}

	public void setGrow(int grow) {
		this.grow = grow;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getIntellect() {
		return intellect;
	}

	public void setIntellect(int intellect) {
		this.intellect = intellect;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public int getPractiseNeedGold() {
		return practiseNeedGold;
	}

	public void setPractiseNeedGold(int practiseNeedGold) {
		this.practiseNeedGold = practiseNeedGold;
	}

	public String getGeneralInfoText() {
		return generalInfoText;
	}

	public String getGeneralName() {
		return generalName;
	}

	public int getPractiseNeedCoin() {
		return practiseNeedCoin;
	}

	public void setPractiseNeedCoin(int practiseNeedCoin) {
		this.practiseNeedCoin = practiseNeedCoin;
	}

	public int getPractiseExperience() {
		return practiseExperience;
	}

	public void setPractiseExperience(int practiseExperience) {
		this.practiseExperience = practiseExperience;
	}

	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}

	public void setGeneralInfoText(String generalInfoText) {
		this.generalInfoText = generalInfoText;
	}

	public String getXiulianText() {
		return xiulianText;
	}

	public void setXiulianText(String xiulianText) {
		this.xiulianText = xiulianText;
	}

	public int getFaceId() {
		return faceId;
	}

	public void setFaceId(int faceId) {
		this.faceId = faceId;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public int getBreakout() {
		return breakout;
	}

	public void setBreakout(int breakout) {
		this.breakout = breakout;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the layout createFromParcel relies on: one int, three strings, then
		// the training and ability ints.
		dest.writeInt(generalId);
		dest.writeString(generalInfoText);
		dest.writeString(xiulianText);
		dest.writeString(generalName);
		dest.writeInt(practiseNeedCoin);
		dest.writeInt(practiseExperience);
		dest.writeInt(practiseNeedGold);
		dest.writeInt(power);
		dest.writeInt(intellect);
		dest.writeInt(capacity);
		dest.writeInt(assignableMark);
		dest.writeInt(loyalty);
		dest.writeInt(status);
		// After status comes the single 8-byte long, and after it the 4-byte ints resume with
		// faceId.
		dest.writeLong(leftTime);
		dest.writeInt(faceId);
		dest.writeInt(grow);
		dest.writeInt(rank);
		dest.writeString(profession);
		dest.writeInt(breakout);
		// The soldier type string sits between two ints, breakout before it and soldierNum after
		// it. The reader matches this with readInt, readString, readInt.
		dest.writeString(Soldier);
		dest.writeInt(soldierNum);
		dest.writeInt(soldierNumLimmit);
	}

	public static final Parcelable.Creator<ArgumentGeneral> CREATOR = new Creator<ArgumentGeneral>() {

		@Override
		public ArgumentGeneral[] newArray(int size) {
			return null;
		}

		@Override
		public ArgumentGeneral createFromParcel(Parcel source) {
			// The object starts with every int at 0 and every String null. Each setter then fills
			// the next field in the write order above.
			ArgumentGeneral arg = new ArgumentGeneral();
			arg.setGeneralId(source.readInt());
			arg.setGeneralInfoText(source.readString());
			arg.setXiulianText(source.readString());
			arg.setGeneralName(source.readString());
			arg.setPractiseNeedCoin(source.readInt());
			arg.setPractiseExperience(source.readInt());
			arg.setPractiseNeedGold(source.readInt());
			arg.setPower(source.readInt());
			arg.setIntellect(source.readInt());
			arg.setCapacity(source.readInt());
			arg.setAssignableMark(source.readInt());
			arg.setLoyalty(source.readInt());
			arg.setStatus(source.readInt());
			// This readLong pairs with the writeLong of leftTime. Using readInt here would leave 4
			// bytes unread and shift faceId and all the fields after it.
			arg.setLeftTime(source.readLong());
			arg.setFaceId(source.readInt());
			arg.setGrow(source.readInt());
			arg.setRank(source.readInt());
			arg.setProfession(source.readString());
			arg.setBreakout(source.readInt());
			arg.setSoldier(source.readString());
			arg.setSoldierNum(source.readInt());
			arg.setSoldierNumLimmit(source.readInt());
			
			return arg;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public int getGeneralId() {
		return generalId;
	}

	public void setGeneralId(int generalId) {
		this.generalId = generalId;
	}

	public int getLoyalty() {
		return loyalty;
	}

	public void setLoyalty(int loyalty) {
		this.loyalty = loyalty;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(long leftTime) {
		this.leftTime = leftTime;
	}
}
