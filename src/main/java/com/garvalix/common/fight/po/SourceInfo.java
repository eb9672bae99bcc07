/*
 * Describes one target station on the map: the owning league's name, the station's name, rank,
 * icon and id, the amount available to take, an output value, its troop count and its x/y
 * position. It has only getters and setters, and every value is boxed, so any of them may be null
 * until set.
 */
package com.garvalix.common.fight.po;

public class SourceInfo
{
	private static final long	serialVersionUID	= 1L;
	private String				liegeName;											//联盟名称
	private String				stationName;										//要塞名称
	private Short				stationRank;										//要塞等级
	private Short				stationFaceId;										//要塞图标
	private Integer				stationId;											//靶子id
	/**
	 * outputNum and output are separate values, and nothing in this class derives one from the
	 * other.
	 */
	private Integer				outputNum;											//可掠夺数量
	private Integer				output;		
	private Integer				soldierNum;		//靶子兵数
	/**
	 * The coordinates are two independent Integers with no range check, so any int, including a
	 * negative one, is accepted.
	 */
	private Integer 			coordinateX;		//x坐标
	private Integer 			coordinateY;		//y坐标
	
//getter und setter
	public Short getStationFaceId() {
		return stationFaceId;
	}
	public void setStationFaceId(Short stationFaceId) {
		this.stationFaceId = stationFaceId;
	}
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
	public Integer getOutputNum() {
		return outputNum;
	}
	public void setOutputNum(Integer outputNum) {
		this.outputNum = outputNum;
	}
	public Integer getOutput() {
		return output;
	}
	public void setOutput(Integer output) {
		this.output = output;
	}
	public String getLiegeName() {
		return liegeName;
	}
	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}
}
