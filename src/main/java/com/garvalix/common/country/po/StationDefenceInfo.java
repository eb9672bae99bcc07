/*
 * A serializable row for one defender of a station: the general's name, level and portrait, and
 * the kind and number of troops under it. It holds the soldier kind both as a name and as a Short
 * code, and nothing here keeps the two in agreement.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class StationDefenceInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String generalName;      //武将名称
	
	private Integer generalRank;     //武将等级
	
	private String soldierName;      //兵种名称
	
	private Integer soldierNum;      //兵的数量
	
	private Short soldierType;		//兵种类型
	
	/**
	 * An unset portrait id reads back as null, so display code must supply its own default.
	 */
	private Short generalFaceId; //武将头像
	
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

	public Integer getGeneralRank() {
		return generalRank;
	}

	public void setGeneralRank(Integer generalRank) {
		this.generalRank = generalRank;
	}

	public String getSoldierName() {
		return soldierName;
	}

	public void setSoldierName(String soldierName) {
		this.soldierName = soldierName;
	}

	public Integer getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}

	public Short getSoldierType() {
		return soldierType;
	}

	public void setSoldierType(Short soldierType) {
		this.soldierType = soldierType;
	}

}
