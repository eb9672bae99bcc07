/*
 * Holds one soldier entry: a soldier name as text, a soldier count, the soldier id, and a face id.
 * It is a serializable bean whose fields stay null until their setters run.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class SchoolSoldierInfo implements Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * The text field soldier and the numeric soldierId are stored separately, so setting one does
	 * not update the other.
	 */
	private String soldier;
	private Integer soldierNum;
	private Integer soldierId;
	private Short soldierFaceId;
	
	
	public String getSoldier() {
		return soldier;
	}
	public void setSoldier(String soldier) {
		this.soldier = soldier;
	}
	public Integer getSoldierNum() {
		return soldierNum;
	}
	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}
	public Integer getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Integer soldierId) {
		this.soldierId = soldierId;
	}
	public Short getSoldierFaceId() {
		return soldierFaceId;
	}
	public void setSoldierFaceId(Short soldierFaceId) {
		this.soldierFaceId = soldierFaceId;
	}
	

}
