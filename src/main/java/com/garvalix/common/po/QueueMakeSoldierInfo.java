/*
 * Carries one soldier-production queue entry: the building and queue it belongs to, which soldier
 * is made and how many, how many are finished, timing values, and a face id for display. All
 * fields are boxed and null until set. The class implements Serializable, so an entry can be
 * stored or sent whole.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class QueueMakeSoldierInfo implements Serializable {
    private static final long serialVersionUID = 1L;
	private Integer buildingInfoId;
    private Integer queueId;
    /**
     * leftTimes, singleNeedTime and totalTimes are three separately stored numbers. No getter
     * computes one from another, so whoever fills the entry must keep them consistent.
     */
    private Integer leftTimes;
    private Integer makeSoldierNum;
    private Integer soldierId;
	private Short queueType;
	private Short status;
	/**
	 * finishNum is independent of makeSoldierNum; the class does not stop it from exceeding the
	 * requested number.
	 */
	private Integer finishNum;

	private Integer singleNeedTime;
	private Integer totalTimes;
	private Short soldierFaceId;
	
	
	public Integer getBuildingInfoId() {
		return buildingInfoId;
	}
	public void setBuildingInfoId(Integer buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}
	public Integer getQueueId() {
		return queueId;
	}
	public void setQueueId(Integer queueId) {
		this.queueId = queueId;
	}
	public Integer getLeftTimes() {
		return leftTimes;
	}
	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}
	public Integer getMakeSoldierNum() {
		return makeSoldierNum;
	}
	public void setMakeSoldierNum(Integer makeSoldierNum) {
		this.makeSoldierNum = makeSoldierNum;
	}
	public Integer getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Integer soldierId) {
		this.soldierId = soldierId;
	}

	public Short getQueueType() {
		return queueType;
	}
	public void setQueueType(Short queueType) {
		this.queueType = queueType;
	}
	public Short getStatus() {
		return status;
	}
	public void setStatus(Short status) {
		this.status = status;
	}
	public Integer getFinishNum() {
		return finishNum;
	}
	public void setFinishNum(Integer finishNum) {
		this.finishNum = finishNum;
	}
	public Integer getSingleNeedTime() {
		return singleNeedTime;
	}
	public void setSingleNeedTime(Integer singleNeedTime) {
		this.singleNeedTime = singleNeedTime;
	}
	public Integer getTotalTimes() {
		return totalTimes;
	}
	public void setTotalTimes(Integer totalTimes) {
		this.totalTimes = totalTimes;
	}
	public Short getSoldierFaceId() {
		return soldierFaceId;
	}
	public void setSoldierFaceId(Short soldierFaceId) {
		this.soldierFaceId = soldierFaceId;
	}


}
