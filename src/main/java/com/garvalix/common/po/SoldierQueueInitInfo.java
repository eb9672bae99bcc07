/*
 * Holds the starting values of a soldier queue entry: building and queue ids, remaining and total
 * times, requested and finished soldier counts, the soldier id, and the queue type. It is a
 * serializable bean whose boxed fields stay null until set, and each getter returns exactly what
 * its setter stored.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class SoldierQueueInitInfo implements Serializable {
    private static final long serialVersionUID = 1L;
	private Integer buildingInfoId;
    private Integer queueId;
    private Integer leftTimes;
    private Integer makeSoldierNum;
	/**
	 * The finished count is named finishSoldierNum here, while similar classes use finishNum or
	 * finishMakeNum, so copying between them means mapping each field by hand.
	 */
	private Integer finishSoldierNum;
    private Integer totalTimes;
    private Integer soldierId;
	private Short queueType;
	
	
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
	public Integer getFinishSoldierNum() {
		return finishSoldierNum;
	}
	public void setFinishSoldierNum(Integer finishSoldierNum) {
		this.finishSoldierNum = finishSoldierNum;
	}
	public Integer getTotalTimes() {
		return totalTimes;
	}
	public void setTotalTimes(Integer totalTimes) {
		this.totalTimes = totalTimes;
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


}
