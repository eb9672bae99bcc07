/*
 * Bundles one VIP record: the gold needed, a prop id, and a set of limits, rates and counts. Every
 * field is boxed and null until set, each getter returns exactly what its setter stored, and the
 * class is serializable so a whole record can be stored or sent.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class VipInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer needGoldNum;
	/**
	 * propId is a Short while every other field is an Integer, so it alone needs a narrowing cast
	 * when filled from an int source.
	 */
	private Short  propId;
	private Integer buyLimit;
	private Integer ringNum;
	private Integer contributionLimit;
	/**
	 * Rates, limits and counts are stored as given; no field is checked against another, for
	 * example captiveNum against any limit.
	 */
	private Integer experienceRate;
	private Integer captiveRate;
	private Integer sellCount;
	private Integer priseRate;
	private Integer loinsTimesLimit;
	private Integer captiveNum;
	
	public Integer getNeedGoldNum() {
		return needGoldNum;
	}
	public void setNeedGoldNum(Integer needGoldNum) {
		this.needGoldNum = needGoldNum;
	}
	public Short getPropId() {
		return propId;
	}
	public void setPropId(Short propId) {
		this.propId = propId;
	}
	public Integer getBuyLimit() {
		return buyLimit;
	}
	public void setBuyLimit(Integer buyLimit) {
		this.buyLimit = buyLimit;
	}
	public Integer getRingNum() {
		return ringNum;
	}
	public void setRingNum(Integer ringNum) {
		this.ringNum = ringNum;
	}
	public Integer getContributionLimit() {
		return contributionLimit;
	}
	public void setContributionLimit(Integer contributionLimit) {
		this.contributionLimit = contributionLimit;
	}
	public Integer getExperienceRate() {
		return experienceRate;
	}
	public void setExperienceRate(Integer experienceRate) {
		this.experienceRate = experienceRate;
	}
	public Integer getCaptiveRate() {
		return captiveRate;
	}
	public void setCaptiveRate(Integer captiveRate) {
		this.captiveRate = captiveRate;
	}
	public Integer getSellCount() {
		return sellCount;
	}
	public void setSellCount(Integer sellCount) {
		this.sellCount = sellCount;
	}
	public Integer getPriseRate() {
		return priseRate;
	}
	public void setPriseRate(Integer priseRate) {
		this.priseRate = priseRate;
	}
	public Integer getLoinsTimesLimit() {
		return loinsTimesLimit;
	}
	public void setLoinsTimesLimit(Integer loinsTimesLimit) {
		this.loinsTimesLimit = loinsTimesLimit;
	}	
	public Integer getCaptiveNum() {
		return captiveNum;
	}
	public void setCaptiveNum(Integer captiveNum) {
		this.captiveNum = captiveNum;
	}

}
