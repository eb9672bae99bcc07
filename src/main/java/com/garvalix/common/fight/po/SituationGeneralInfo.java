/*
 * Describes one general in a situation listing: name, rank, id, troop type, troop count and
 * general type, all boxed and null until set.
 */
package com.garvalix.common.fight.po;

public class SituationGeneralInfo 
{
	private String			generalName;		// 名字
	private Short 			rank;				// 身份
	private Integer			generalId;			// ID
	/**
	 * The troop type is held as a String here, while LoginsGeneralsInfo keeps it as an Integer
	 * soldierId.
	 */
	private String			soldier;			// 兵种
	private Integer			soldierNum;			// 数量
	private Short			generalType;		// 将领类型
	
	public String getGeneralName() {
		return generalName;
	}
	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}
	public Short getRank() {
		return rank;
	}
	public void setRank(Short rank) {
		this.rank = rank;
	}
	public Integer getGeneralId() {
		return generalId;
	}
	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}
	public String getSoldier() {
		return soldier;
	}
	public void setSoldier(String soldier) {
		this.soldier = soldier;
	}
	public Integer getSoldierNum() {
		return soldierNum;
	}
	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}
	public Short getGeneralType() {
		return generalType;
	}
	public void setGeneralType(Short generalType) {
		this.generalType = generalType;
	}
	
}
