/*
 * Reports the outcome of a soldier-making step: the building and queue, remaining and total times,
 * the requested and finished counts, the queue type, and both a source and a target soldier id.
 * All fields are boxed and null until set, and the class is serializable.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class SoldierMakeResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
	private Integer buildingInfoId;
    private Integer queueId;
    private Integer leftTimes;
    private Integer makeSoldierNum;
    /**
     * Unlike the queue entry classes that hold a single soldierId, this class keeps a from and a
     * to soldier id as two separate fields.
     */
    private Integer fromSoldierId;
    private Integer toSoldierId;
	private Short queueType;
	/**
	 * finishMakeNum and makeSoldierNum are stored independently; no check keeps the finished count
	 * at or below the requested one.
	 */
	private Integer finishMakeNum;
	private Integer totalTimes;
	
	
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
	public Integer getFinishMakeNum() {
		return finishMakeNum;
	}
	public void setFinishMakeNum(Integer finishMakeNum) {
		this.finishMakeNum = finishMakeNum;
	}
	public Short getQueueType() {
		return queueType;
	}
	public void setQueueType(Short queueType) {
		this.queueType = queueType;
	}
	public Integer getMakeSoldierNum() {
		return makeSoldierNum;
	}
	public void setMakeSoldierNum(Integer makeSoldierNum) {
		this.makeSoldierNum = makeSoldierNum;
	}
	public Integer getFromSoldierId() {
		return fromSoldierId;
	}
	public void setFromSoldierId(Integer fromSoldierId) {
		this.fromSoldierId = fromSoldierId;
	}
	public Integer getToSoldierId() {
		return toSoldierId;
	}
	public void setToSoldierId(Integer toSoldierId) {
		this.toSoldierId = toSoldierId;
	}
	public Integer getTotalTimes() {
		return totalTimes;
	}
	public void setTotalTimes(Integer totalTimes) {
		this.totalTimes = totalTimes;
	}


}
