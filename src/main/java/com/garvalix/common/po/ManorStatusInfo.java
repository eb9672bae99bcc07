/*
 * Describes one manor status entry: an id and item name, the property type it affects, the size of
 * that effect, and a time value in seconds. It is a plain mutable bean with no derived values, and
 * unlike ManorInfo it does not implement Serializable.
 */
package com.garvalix.common.po;

public class ManorStatusInfo {
	private Integer statusId;//庄园状态ID
	private String statusItemName;//庄园状态项名称
	private Short propTypeId;//直接影响的属性类型
	private Integer effectNum;//带来的影响数值
	private Integer endTimeSecond;  //剩余秒数
	

	public Integer getStatusId() {
		return statusId;
	}

	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	public String getStatusItemName() {
		return statusItemName;
	}

	public void setStatusItemName(String statusItemName) {
		this.statusItemName = statusItemName;
	}

	public Short getPropTypeId() {
		return propTypeId;
	}

	public void setPropTypeId(Short propTypeId) {
		this.propTypeId = propTypeId;
	}

	public Integer getEffectNum() {
		return effectNum;
	}

	public void setEffectNum(Integer effectNum) {
		this.effectNum = effectNum;
	}

	public Integer getEndTimeSecond() {
		return endTimeSecond;
	}

	public void setEndTimeSecond(Integer endTimeSecond) {
		this.endTimeSecond = endTimeSecond;
	}

}
