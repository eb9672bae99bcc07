/*
 * Bean pairing a Short type with an Integer soldier count; both are null until set.
 */
package com.garvalix.common.po;

public class SoldierNumInfo {

	private Short type;

	private Integer soldierNum;

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}

}
