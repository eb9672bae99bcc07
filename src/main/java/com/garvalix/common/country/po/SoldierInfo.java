/*
 * A serializable pair of a troop type's name and its soldier count, set and read through plain
 * accessors.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class SoldierInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Integer soldierNum;          //兵的数量
	
	private String soldierName;          //兵种名称

	/**
	 * Returns null, not 0, if setSoldierNum was never called.
	 */
	public Integer getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}

	public String getSoldierName() {
		return soldierName;
	}

	public void setSoldierName(String soldierName) {
		this.soldierName = soldierName;
	}
}
