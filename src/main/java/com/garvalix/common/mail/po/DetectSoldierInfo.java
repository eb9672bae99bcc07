/*
 * Plain holder for one soldier entry: a short id, an int count and a string field named soldier.
 * It has only getters and setters and does no checks.
 */
package com.garvalix.common.mail.po;

public class DetectSoldierInfo {
	private Short soldierId;
	private Integer soldierNum;
	private String soldier;
	public Short getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Short soldierId) {
		this.soldierId = soldierId;
	}
	public Integer getSoldierNum() {
		return soldierNum;
	}
	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}
	public String getSoldier() {
		return soldier;
	}
	public void setSoldier(String soldier) {
		this.soldier = soldier;
	}

}
