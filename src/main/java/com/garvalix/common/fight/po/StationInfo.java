/*
 * Mutable bean for one station: a position as two boxed coordinates, a rank, a troop count, and
 * text for rewards and the soldier description. Nothing is validated; every field is null until
 * set, and unboxing an unset getter throws NullPointerException.
 */
package com.garvalix.common.fight.po;

public class StationInfo {

	private Integer stationId;

	private String stationName;

	/**
	 * The coordinates are separate Integers, so either one can be null on its own.
	 */
	private Integer coordinateX;

	private Integer coordinateY;

	private Short stationRank;

	private Integer soldierNum;

	/**
	 * Rewards arrive as one unparsed String.
	 */
	private String rewards;

	private Short stationFaceId;

	private String soldierDesc;

	public Integer getStationId() {
		return stationId;
	}

	public void setStationId(Integer stationId) {
		this.stationId = stationId;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public Integer getCoordinateX() {
		return coordinateX;
	}

	public void setCoordinateX(Integer coordinateX) {
		this.coordinateX = coordinateX;
	}

	public Integer getCoordinateY() {
		return coordinateY;
	}

	public void setCoordinateY(Integer coordinateY) {
		this.coordinateY = coordinateY;
	}

	public Short getStationRank() {
		return stationRank;
	}

	public void setStationRank(Short stationRank) {
		this.stationRank = stationRank;
	}

	public Integer getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}

	public String getRewards() {
		return rewards;
	}

	public void setRewards(String rewards) {
		this.rewards = rewards;
	}

	public Short getStationFaceId() {
		return stationFaceId;
	}

	public void setStationFaceId(Short stationFaceId) {
		this.stationFaceId = stationFaceId;
	}

	public String getSoldierDesc() {
		return soldierDesc;
	}

	public void setSoldierDesc(String soldierDesc) {
		this.soldierDesc = soldierDesc;
	}

}
