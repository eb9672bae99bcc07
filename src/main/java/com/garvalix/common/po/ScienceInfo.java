/*
 * Describes one science item as it relates to a manor: name, rank, image id, busy state, item id,
 * time left, and the owning manor's id and name, plus a description and two success rates. Values
 * are set and read only through plain accessors with no derived fields, and the class is
 * serializable.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class ScienceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
	private String science;//科技名称
	private Short scienceRank;//科技级别
	private Short scienceFaceId;//科技图片Id
	private Short busyType;//忙碌状态值
	/**
	 * scienceId is a Short while manorId is an Integer, so ids above 32767 cannot be stored here
	 * without a cast that changes their value.
	 */
	private Short scienceId;//科技项目Id
	private Integer leftTime;//剩余多少时间
	private Integer manorId;
	private String manorName;
	
	private String memo;//介绍
	/**
	 * rate and nextRate are independent stored values. Neither accessor computes one from the
	 * other or from scienceRank.
	 */
	private Integer rate;//成功概率
	private Integer nextRate;//升级成功概率
	
	
	public String getScience() {
		return science;
	}
	public void setScience(String science) {
		this.science = science;
	}
	public Short getScienceRank() {
		return scienceRank;
	}
	public void setScienceRank(Short scienceRank) {
		this.scienceRank = scienceRank;
	}
	public Short getScienceId() {
		return scienceId;
	}
	public void setScienceId(Short scienceId) {
		this.scienceId = scienceId;
	}
	public Short getBusyType() {
		return busyType;
	}
	public void setBusyType(Short busyType) {
		this.busyType = busyType;
	}
	public Integer getLeftTime() {
		return leftTime;
	}
	public void setLeftTime(Integer leftTime) {
		this.leftTime = leftTime;
	}

	public Integer getManorId() {
		return manorId;
	}
	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}
	public String getManorName() {
		return manorName;
	}
	public void setManorName(String manorName) {
		this.manorName = manorName;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getRate() {
		return rate;
	}
	public void setRate(Integer rate) {
		this.rate = rate;
	}
	public Integer getNextRate() {
		return nextRate;
	}
	public void setNextRate(Integer nextRate) {
		this.nextRate = nextRate;
	}
	public Short getScienceFaceId() {
		return scienceFaceId;
	}
	public void setScienceFaceId(Short scienceFaceId) {
		this.scienceFaceId = scienceFaceId;
	}

	
}
