/*
 * Carries one general's defence entry for a city as boxed fields with getters and setters and no
 * logic: the general, the soldier kind and the army size and limit. Unset values stay null.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class CityDefenceInfo implements Serializable{

	/**
	 * Fixed at 1L, so data serialized earlier still reads back after fields are added, with the
	 * new fields left null and unknown ones skipped.
	 */
	private static final long serialVersionUID = 1L;

	private Integer generalId;
	private String generalName;
	private Integer soldierId;
	/**
	 * armyNum is not checked against armyLimit; each value is stored independently and may be
	 * null.
	 */
	private Integer armyNum;
	private Integer armyLimit;
	/**
	 * Short fields need a (short) cast when set from an int literal, because Java will not narrow
	 * the argument automatically.
	 */
	private Short rank;
	private Short fightStatus;
	private Short faceId;
	private Short soldierType;
	
	public Integer getGeneralId() {
		return generalId;
	}
	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}
	public String getGeneralName() {
		return generalName;
	}
	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}

	public Integer getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Integer soldierId) {
		this.soldierId = soldierId;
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


	public Short getRank() {
		return rank;
	}
	public void setRank(Short rank) {
		this.rank = rank;
	}

	public Short getFightStatus() {
		return fightStatus;
	}
	public void setFightStatus(Short fightStatus) {
		this.fightStatus = fightStatus;
	}
	public Short getFaceId() {
		return faceId;
	}
	public void setFaceId(Short faceId) {
		this.faceId = faceId;
	}
	public Short getSoldierType() {
		return soldierType;
	}
	public void setSoldierType(Short soldierType) {
		this.soldierType = soldierType;
	}
}
