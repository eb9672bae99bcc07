/*
 * Pairs a building id with a number of soldiers to make. Both values are boxed and null until set,
 * and the class is serializable.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class SoldierMakeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
	private Integer buildingInfoId;
	private Integer makeSoldierNum;
	
	public Integer getBuildingInfoId() {
		return buildingInfoId;
	}
	public void setBuildingInfoId(Integer buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}
	public Integer getMakeSoldierNum() {
		return makeSoldierNum;
	}
	public void setMakeSoldierNum(Integer makeSoldierNum) {
		this.makeSoldierNum = makeSoldierNum;
	}
	

	
	
}
