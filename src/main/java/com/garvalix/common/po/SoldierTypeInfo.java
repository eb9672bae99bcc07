/*
 * Lists what one soldier type costs and requires: coin, food, population used, time, a rank limit,
 * and a face id for display. It is a serializable bean with no derived values, so any totals
 * across several soldiers have to be computed by callers.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class SoldierTypeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
	private Integer needCoin;
	private Integer needFood;
	private Integer usedPopulation;
	private Integer needTime;
	/**
	 * Short fields hold values only up to 32767; larger numbers cannot be stored without a cast
	 * that changes them.
	 */
	private Short soldierRankLimit;
	private Short soldierFaceId;
	
	
	public Integer getNeedCoin() {
		return needCoin;
	}
	public void setNeedCoin(Integer needCoin) {
		this.needCoin = needCoin;
	}
	public Integer getNeedFood() {
		return needFood;
	}
	public void setNeedFood(Integer needFood) {
		this.needFood = needFood;
	}
	public Integer getUsedPopulation() {
		return usedPopulation;
	}
	public void setUsedPopulation(Integer usedPopulation) {
		this.usedPopulation = usedPopulation;
	}
	public Integer getNeedTime() {
		return needTime;
	}
	public void setNeedTime(Integer needTime) {
		this.needTime = needTime;
	}
	public Short getSoldierRankLimit() {
		return soldierRankLimit;
	}
	public void setSoldierRankLimit(Short soldierRankLimit) {
		this.soldierRankLimit = soldierRankLimit;
	}
	public Short getSoldierFaceId() {
		return soldierFaceId;
	}
	public void setSoldierFaceId(Short soldierFaceId) {
		this.soldierFaceId = soldierFaceId;
	}

	
}
