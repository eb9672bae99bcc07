/*
 * Plain holder for one general's figures in a fight record: names, start and end values for thew
 * and soldier counts, experience and a status string. It has only getters and setters and does no
 * validation, so any field stays null until it is set.
 */
package com.garvalix.common.mail.po;

public class FightGeneralInfo {
	private static final long serialVersionUID = 1L;
	private String generalName;
	private String soldierName;
	/**
	 * Start and end values are stored separately, and nothing here checks how an end value relates
	 * to its start value.
	 */
	private Integer startThewNum;
	private Integer endThewNum;
	private Integer startSoldierNum;
	private Integer endSoldierNum;
	private Integer experience;
	/**
	 * status is free text, and no set of allowed values is enforced here.
	 */
	private String status;
	

	public String getGeneralName() {
		return generalName;
	}

	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}

	public String getSoldierName() {
		return soldierName;
	}

	public void setSoldierName(String soldierName) {
		this.soldierName = soldierName;
	}

	public Integer getStartThewNum() {
		return startThewNum;
	}

	public void setStartThewNum(Integer startThewNum) {
		this.startThewNum = startThewNum;
	}

	public Integer getEndThewNum() {
		return endThewNum;
	}

	public void setEndThewNum(Integer endThewNum) {
		this.endThewNum = endThewNum;
	}

	public Integer getStartSoldierNum() {
		return startSoldierNum;
	}

	public void setStartSoldierNum(Integer startSoldierNum) {
		this.startSoldierNum = startSoldierNum;
	}

	public Integer getEndSoldierNum() {
		return endSoldierNum;
	}

	public void setEndSoldierNum(Integer endSoldierNum) {
		this.endSoldierNum = endSoldierNum;
	}

	public Integer getExperience() {
		return experience;
	}

	public void setExperience(Integer experience) {
		this.experience = experience;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
