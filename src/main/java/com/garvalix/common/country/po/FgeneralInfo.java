/*
 * Carries one general's identity, owner, combat stats and capture state as a serializable bean,
 * filled through setters and read through getters with no checks between fields. captiveFlag and
 * captiveLiege describe one capture together, but no code here keeps them in step, so a caller
 * that sets one must set the other itself. Numeric fields are boxed and stay null until set.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class FgeneralInfo implements Serializable{

	/**
	 * Fixed version id 1: fields added later read as null from older serialized copies instead of
	 * failing the load.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer breakout;          //整卒
	
	private Integer capacity;          //可统兵量
	
	/**
	 * Only 0 and 1 carry meaning, but the Short type accepts any value from -32768 to 32767
	 * without complaint.
	 */
	private Short captiveFlag;         //是否被俘虏的标志   0:没有被俘虏    1:被俘虏
	
	private String captiveLiege;       //俘虏该武将的玩家名称
	
	private String countryName;        //该君主所属国家名称
	
	private Short generalFaceId;       //武将头像ID
	
	private Integer generalId;         //武将Id
	
	private String  generalName;       //武将名称
	
	private Integer grow;               //成长度
	
	private Integer intellect;          //智力
	
	private String liegeName;          //玩家名称
	
	private Integer power;              //武力
	
	private Integer rank;               //武将等级
	
	/**
	 * The code is passed through unchanged, and this class maps it to no name.
	 */
	private Short soldierType;         //兵种类型  参看推荐武将中兵种类型定义
	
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

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public Integer getGrow() {
		return grow;
	}

	public void setGrow(Integer grow) {
		this.grow = grow;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Integer getBreakout() {
		return breakout;
	}

	public void setBreakout(Integer breakout) {
		this.breakout = breakout;
	}

	public Integer getPower() {
		return power;
	}

	public void setPower(Integer power) {
		this.power = power;
	}

	public Integer getIntellect() {
		return intellect;
	}

	public void setIntellect(Integer intellect) {
		this.intellect = intellect;
	}

	public Integer getCapacity() {
		return capacity;
	}

	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}

	public Short getSoldierType() {
		return soldierType;
	}

	public void setSoldierType(Short soldierType) {
		this.soldierType = soldierType;
	}

	public Short getGeneralFaceId() {
		return generalFaceId;
	}

	public void setGeneralFaceId(Short generalFaceId) {
		this.generalFaceId = generalFaceId;
	}

	public Short getCaptiveFlag() {
		return captiveFlag;
	}

	public void setCaptiveFlag(Short captiveFlag) {
		this.captiveFlag = captiveFlag;
	}

	/**
	 * Returns the name as stored. When captiveFlag is set to 0, nothing here clears this field, so
	 * it may still hold an earlier captor.
	 */
	public String getCaptiveLiege() {
		return captiveLiege;
	}

	public void setCaptiveLiege(String captiveLiege) {
		this.captiveLiege = captiveLiege;
	}


}
