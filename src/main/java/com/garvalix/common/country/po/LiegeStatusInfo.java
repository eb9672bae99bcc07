/*
 * A serializable bean for one active player status: its id and name, the prop type it comes from,
 * its effect amount and the seconds it has left.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class LiegeStatusInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Integer effectNum;           //具体使用效果
	
	/**
	 * A count of seconds held as an Integer, which is enough for about 68 years. Nothing here
	 * counts it down, so the value is a snapshot taken when the row was filled.
	 */
	private Integer endTimeSecond;       //剩余时间
	
	private Short   propTypeId;          //爵位提升剑  属于玩家属性
	
	private Integer statusId;            //玩家状态Id 
	
	private String  statusItemName;      //玩家状态名称
	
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
