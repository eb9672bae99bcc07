/*
 * Carries one general's login-time data: its id, face, name and randId, plus the soldier id, count
 * and limit attached to it. All fields are boxed and start null; the class has only getters and
 * setters, with no wire or serialization logic.
 */
package com.garvalix.common.fight.po;

public class LoginsGeneralsInfo {
	private Integer		generalId;
	private Short		generalFaceId;
	private String		generalName;
	private Integer		randId;
	private Integer		soldierId;
	private Integer		soldierNum;
	/**
	 * soldierNumLimit is stored beside soldierNum, but nothing in this class checks soldierNum
	 * against it.
	 */
	private Integer		soldierNumLimit;
	public Integer getGeneralId() {
		return generalId;
	}
	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}
	public Short getGeneralFaceId() {
		return generalFaceId;
	}
	public void setGeneralFaceId(Short generalFaceId) {
		this.generalFaceId = generalFaceId;
	}
	public String getGeneralName() {
		return generalName;
	}
	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}
	public Integer getRandId() {
		return randId;
	}
	public void setRandId(Integer randId) {
		this.randId = randId;
	}
	public Integer getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Integer soldierId) {
		this.soldierId = soldierId;
	}
	public Integer getSoldierNum() {
		return soldierNum;
	}
	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}
	public Integer getSoldierNumLimit() {
		return soldierNumLimit;
	}
	public void setSoldierNumLimit(Integer soldierNumLimit) {
		this.soldierNumLimit = soldierNumLimit;
	}

}
