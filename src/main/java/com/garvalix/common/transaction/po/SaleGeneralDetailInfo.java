/*
 * Holds the detail view of one listed general as a mutable bean: name, soldier type, several
 * Integer stats, rank, face, and two Short flags for attached soldiers and equipment. Every field
 * is boxed and null until set, and the class does no checking or derivation of its own, so any
 * range rules belong to whoever fills it.
 */
package com.garvalix.common.transaction.po;

public class SaleGeneralDetailInfo {
	private Integer id;
	
	private String name;
	
	/**
	 * soldierType is a Short code; its values are not interpreted here.
	 */
	private Short soldierType;
	
	/**
	 * breakout, grow, power, intellect and capacity are plain Integer stats with no bounds
	 * enforced by this class.
	 */
	private Integer breakout;
	
	private Integer grow;
	
	private Integer power;
	
	private Integer intellect;
	
	private Integer capacity;
	
	private Integer rank;
	
	/**
	 * generalFace is a Short, while SaleGeneralInfo keeps its face as an Integer.
	 */
	private Short generalFace;
	
	/**
	 * isWithSoldiers and isWithEquipments are Shorts, not Booleans, so they can hold more than two
	 * values and are null until set.
	 */
	private Short isWithSoldiers;
	
	private Short isWithEquipments;


	
	public Integer getId() {
		return id;
	}


	
	public void setId(Integer id) {
		this.id = id;
	}


	
	public String getName() {
		return name;
	}


	
	public void setName(String name) {
		this.name = name;
	}


	
	public Short getSoldierType() {
		return soldierType;
	}


	
	public void setSoldierType(Short soldierType) {
		this.soldierType = soldierType;
	}


	
	public Integer getBreakout() {
		return breakout;
	}


	
	public void setBreakout(Integer breakout) {
		this.breakout = breakout;
	}


	
	public Integer getGrow() {
		return grow;
	}


	
	public void setGrow(Integer grow) {
		this.grow = grow;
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


	
	public Integer getRank() {
		return rank;
	}


	
	public void setRank(Integer rank) {
		this.rank = rank;
	}


	
	public Short getGeneralFace() {
		return generalFace;
	}


	
	public void setGeneralFace(Short generalFace) {
		this.generalFace = generalFace;
	}


	
	public Short getIsWithSoldiers() {
		return isWithSoldiers;
	}


	
	public void setIsWithSoldiers(Short isWithSoldiers) {
		this.isWithSoldiers = isWithSoldiers;
	}


	
	public Short getIsWithEquipments() {
		return isWithEquipments;
	}


	
	public void setIsWithEquipments(Short isWithEquipments) {
		this.isWithEquipments = isWithEquipments;
	}

}
