/*
 * Bean holding one boxed number, addNum, which is null until set.
 */
package com.garvalix.common.equipment.po;

public class EquipQualityAddInfo {

	private Integer addNum;

	public Integer getAddNum() {
		return addNum;
	}

	public void setAddNum(Integer addNum) {
		this.addNum = addNum;
	}

}
